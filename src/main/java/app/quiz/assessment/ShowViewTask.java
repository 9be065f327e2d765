/*
 * Makes the post-test's previous button visible when run.
 */
package app.quiz.assessment;

import android.view.View;

public class ShowViewTask implements Runnable {
	public final PostTestFragment quizState;

	public ShowViewTask(PostTestFragment quizState) {
		this.quizState = quizState;
	}

	@Override
	public void run() {
		quizState.prevButton.setVisibility(View.VISIBLE);
	}
}
