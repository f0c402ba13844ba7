/*
 * Focus listener for EditText fields: on gaining focus it clears the text, switches to the active
 * background and shows the soft keyboard; on losing focus it restores the normal background and
 * hides the keyboard.
 */
package Dradevo.Applications.Ibaloot;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class FocusChange implements View.OnFocusChangeListener { 
	 
	EditText et; 
	 
     
	 @Override 
	 public void onFocusChange(View v, boolean hasFocus) { 
		 // The cast throws ClassCastException unless the listener is attached only to EditText
		 // views.
		 et = (EditText) v; 
		 if (hasFocus){ 
			  et.setText(""); 
			  et.setBackgroundResource(R.drawable.avaterfieldactive);
			  InputMethodManager imm = (InputMethodManager) v
			  .getContext()
			  .getSystemService(Context.INPUT_METHOD_SERVICE);
			  imm.showSoftInput(v, 0);
		 }
		 else 
		{ // on focus off 
			 
			 et.setBackgroundResource(R.drawable.avaterfieldnormal);
			 
			 InputMethodManager imm = (InputMethodManager) v
			  .getContext()
			  .getSystemService(Context.INPUT_METHOD_SERVICE);
			  imm.hideSoftInputFromWindow(v.getWindowToken(), 0); 
		 }
			 
		 } 
		 
    }
