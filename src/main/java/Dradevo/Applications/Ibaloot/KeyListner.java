/*
 * Key listener that hides the soft keyboard when Enter or the D-pad centre is pressed.
 */
package Dradevo.Applications.Ibaloot;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class KeyListner implements View.OnKeyListener {

	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) { // when you press
																// Done on your
																// keypad
		boolean handled = false;

		// Only key-down is handled. Returning true consumes the Enter or centre press, while other
		// keys and key-up return false and pass on.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (keyCode) {

			case KeyEvent.KEYCODE_DPAD_CENTER:
			case KeyEvent.KEYCODE_ENTER:
				
				InputMethodManager imm = (InputMethodManager) v.getContext()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				handled = true;
				break;
			default:
				break;
			}
		}

		return handled;
	}

}
