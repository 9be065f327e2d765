/*
 * Ends the formative test from its session dialog.
 */
package app.quiz.assessment;

import android.view.View;

public class CloseQuizClickListener implements View.OnClickListener {
	public final FormativeTestFragment resultFragment;

	public CloseQuizClickListener(FormativeTestFragment resultFragment) {
		this.resultFragment = resultFragment;
	}

	@Override
	public void onClick(View v) {
		// finish only schedules teardown, so the report and the dismiss after it still run.
		resultFragment.getActivity().finish();
		resultFragment.sendFormativeTestReport();
		resultFragment.sessionDialog.dismiss();
	}
}
