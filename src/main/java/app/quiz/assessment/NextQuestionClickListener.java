/*
 * Advances the post-test to the next question when the next button is tapped.
 */
package app.quiz.assessment;

import android.os.Handler;
import android.view.View;

public class NextQuestionClickListener implements View.OnClickListener {
	public final PostTestFragment quizState;

	public NextQuestionClickListener(PostTestFragment quizState) {
		this.quizState = quizState;
	}

	@Override
	public void onClick(View v) {
		// Disabled views take no clicks, so fast repeat taps can't advance twice before
		// EnableButtonRunnable runs 500 ms later.
		quizState.nextButton.setEnabled(false);
		quizState.nextButton.setAlpha(0.4f);
		final Handler handler = new Handler();
		handler.postDelayed(new EnableButtonRunnable(NextQuestionClickListener.this), 500);
		// Indices move before saveReviewState, scoreTopic and performNext, so those see the new
		// question; e.g. current 2 becomes previous 2, current 3.
		quizState.previousIndex = quizState.currentIndex;		
		quizState.currentIndex++;
		quizState.displayNumber++;
		quizState.saveReviewState();
		if(quizState.mode==0){
			quizState.scoreTopic();
		}
		quizState.performNext();
	}
}
