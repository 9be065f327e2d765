/*
 * Hides the formative test's solution panel when run; INVISIBLE keeps its layout space, unlike
 * GONE.
 */
package app.quiz.assessment;

import android.view.View;

public class HideViewTask implements Runnable {
	public final FormativeTestFragment resultFragment;

	public HideViewTask(FormativeTestFragment resultFragment) {
		this.resultFragment = resultFragment;
	}

	@Override
	public void run() {
		resultFragment.solutionPanel.setVisibility(View.INVISIBLE);
	}
}
