/*
 * Colors quiz step tabs as the user moves between steps, based on the activity's current answer
 * state. In locked, paused, submitted or review mode it only paints the tab for answer states 1, 2
 * or 3. Otherwise, a move to a different step saves the last score and repaints the tab before
 * updating the current index. A move to the step already current does nothing.
 */
package app.listeners;

import android.graphics.Color;

import com.bradenor.dalbetro.Indicator.SITab;
import com.bradenor.dalbetro.Indicator.StepIndicatorBar;
import com.bradenor.dalbetro.activity.QuizQuestionaireActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.models.QuizAttemptedModel;

// Step change listener for quiz navigation
public class QuizStepChangeListener implements StepIndicatorBar.OnStepChangeListener {
    public final QuizQuestionaireActivity quizActivity;

    public QuizStepChangeListener(QuizQuestionaireActivity activity) {
        this.quizActivity = activity;
    }

    /**
     * Only the first tab argument, sITab, is recolored.
     */
    public void onStepChanged(int i, SITab sITab, SITab sITab2) {
        if (QuizQuestionaireActivity.isLocked(quizActivity) || QuizQuestionaireActivity.isPaused(quizActivity)
                || QuizQuestionaireActivity.isSubmitted(quizActivity) || QuizQuestionaireActivity.isReviewMode(quizActivity)) {
            // States 1 and 2 use the l03_blanks_green and l03_blanks_red resources and state 3
            // uses light_grey. Any other state returns without a change.
            if (QuizQuestionaireActivity.getAnswerState(quizActivity) == 1) {
                sITab.setIndicatorColor(quizActivity.getResources().getColor(R.color.l03_blanks_green));
            } else if (QuizQuestionaireActivity.getAnswerState(quizActivity) != 2) {
                if (QuizQuestionaireActivity.getAnswerState(quizActivity) != 3) {
                    return;
                }
                sITab.setIndicatorColor(quizActivity.getResources().getColor(R.color.light_grey));
            } else {
                sITab.setIndicatorColor(quizActivity.getResources().getColor(R.color.l03_blanks_red));
            }
        } else if (i != QuizQuestionaireActivity.getCurrentIndex(quizActivity)) {
            // The score is read at the old index before it is replaced. Moving from step 2 to step
            // 4 stores item 2's score, then sets the index to 4.
            QuizQuestionaireActivity.setLastScore(quizActivity,
                    QuizQuestionaireActivity.getAttemptedList(quizActivity)
                            .get(QuizQuestionaireActivity.getCurrentIndex(quizActivity)).getScore());
            if (QuizQuestionaireActivity.getAnswerState(quizActivity) == 0) {
                sITab.setIndicatorColor(quizActivity.getResources().getColor(R.color.light_grey));
            } else if (QuizQuestionaireActivity.getAnswerState(quizActivity) == 1
                    || QuizQuestionaireActivity.getAnswerState(quizActivity) == 2) {
                sITab.setIndicatorColor(Color.parseColor("#7a0852"));
            } else {
                sITab.setIndicatorColor(quizActivity.getResources().getColor(R.color.light_grey));
            }
            QuizQuestionaireActivity.setCurrentIndex(quizActivity, i);
        }
    }
}
