/*
 * On click, dismisses the PreTestFragment's dialog first and then asks that same fragment to show
 * its result.
 */
package app.assessment.quiz;

import android.view.View;

public class DismissDialogClickListener implements View.OnClickListener {

	public final PreTestFragment resultDialog;

	public DismissDialogClickListener(
			final PreTestFragment resultDialog) {
		this.resultDialog = resultDialog;
	}

	@Override
	public void onClick(final View v) {
		resultDialog.dialog.dismiss();
		resultDialog.showResult();
	}
}
