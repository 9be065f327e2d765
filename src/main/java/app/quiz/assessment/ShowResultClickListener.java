/*
 * Opens the post-test's exit dialog with code 2 on tap, where submitting answers uses code 1.
 */
package app.quiz.assessment;

import android.view.View;

public class ShowResultClickListener implements View.OnClickListener {
	public final PostTestFragment quizState;

	public ShowResultClickListener(PostTestFragment quizState) {
		this.quizState = quizState;
	}

	@Override
	public void onClick(View v) {
		quizState.showExitDialog(2);
	}
}
