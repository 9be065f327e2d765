/*
 * Steps the post-test back one question, rescoring the topic in mode 0 and calling revealNext;
 * unlike the next button it does not call saveReviewState or disable itself.
 */
package app.quiz.assessment;

import android.view.View;

public class PrevQuestionClickListener implements View.OnClickListener {
	public final PostTestFragment quizState;

	public PrevQuestionClickListener(PostTestFragment quizState) {
		this.quizState = quizState;
	}

	@Override
	public void onClick(View v) {
		
		quizState.previousIndex = quizState.currentIndex;		
		quizState.currentIndex--;		
		quizState.displayNumber--;
		if(quizState.mode==0){
			quizState.scoreTopic();
		}
		quizState.revealNext();
	}
}
