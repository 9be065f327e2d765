/*
 * On click, finishes the PreTestFragment's hosting activity and then dismisses the fragment's
 * dialog, in that order.
 */
package app.assessment.quiz;

import android.view.View;

/**
 * 
 * <p>ClickListener class for Result Dialog Finish Button</p>
 * 
 */
public class DialogFinishListener implements View.OnClickListener {

	public final PreTestFragment fragment;

	public DialogFinishListener(PreTestFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.getActivity().finish();
		fragment.dialog.dismiss();
	}

}
