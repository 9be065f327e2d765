/*
 * Closes the PreTestFragment's dialog when clicked and changes nothing else; the fragment's dialog
 * must already exist by then.
 */
package app.assessment.quiz;

import android.view.View;

/**
 * 
 * <p>ClickListener class for Result Dialog Dismiss Button</p>
 * 
 */
public class DialogDismissListener2 implements View.OnClickListener {

	public final PreTestFragment fragment;

	public DialogDismissListener2(PreTestFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.dialog.dismiss();
	}

}
