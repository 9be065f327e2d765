/*
 * Dismisses the PreTestFragment's result dialog. If the fragment's next button is not visible, it
 * first posts a ShowButtonRunnable to the UI thread to show it.
 */
package app.assessment.quiz;

import android.view.View;

/**
 * 
 * <p>ClickListener class for Result Dialog Dismiss Button</p>
 * 
 */
public class ResultDialogDismissListener implements View.OnClickListener {

	public final PreTestFragment fragment;

	public ResultDialogDismissListener(PreTestFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		if(fragment.nextButton.getVisibility()!=View.VISIBLE){
			fragment.getActivity().runOnUiThread(new ShowButtonRunnable(this));
		}
		fragment.dialog.dismiss();
	}

}
