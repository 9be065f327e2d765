/*
 * Closes the formative test's session dialog on tap and leaves the test and its activity running.
 */
package app.quiz.assessment;

import android.view.View;

public class DismissClickListener2 implements View.OnClickListener {
	public final FormativeTestFragment resultFragment;

	public DismissClickListener2(FormativeTestFragment resultFragment) {
		this.resultFragment = resultFragment;
	}

	@Override
	public void onClick(View v) {
		resultFragment.sessionDialog.dismiss();
	}
}
