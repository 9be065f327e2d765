/*
 * Moves to the next question. The current index is saved as the previous one before it is
 * incremented, so onNextClicked sees both the old and the new index.
 */
package app.quiz.assessment;

import android.view.View;

public class NextQuestionListener implements View.OnClickListener {
    public final PreTestFragment quiz;

    public NextQuestionListener(PreTestFragment quizAssessment) {
        this.quiz = quizAssessment;
    }

    @Override
    public void onClick(View v) {
		PreTestFragment.setPreviousIndex(this.quiz, PreTestFragment.getCurrentIndex(this.quiz));
		PreTestFragment.incrementCurrentIndex(this.quiz);
		this.quiz.onNextClicked();
    }
}
