/*
 * Makes the post-test's next button visible when run.
 */
package app.quiz.assessment;

import android.view.View;

public class ShowNextButtonTask implements Runnable {
	public final PostTestFragment quizState;

	public ShowNextButtonTask(PostTestFragment quizState) {
		this.quizState = quizState;
	}

	@Override
	public void run() {
		quizState.nextButton.setVisibility(View.VISIBLE);
	}
}
