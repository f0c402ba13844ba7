/*
 * A plain view whose constructor creates a clickable EditText kept only in a local variable.
 */
package Dradevo.Applications.Ibaloot;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

public class Names extends View {

	public Names(Context context) {
		super(context);
		EditText et;
		et = new EditText(context);
		et.setClickable(true);

	}
}
