/*
 * Restarts the quiz from the retry dialog. It closes the dialog, resets the step indicator and
 * question numbering, clears recorded answers, and shows the first question with the result view
 * hidden.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.bradenor.dalbetro.activity.QuizQuestionaireActivity;

// Dialog click listener for retry option
public class QuizDialogClickListener implements View.OnClickListener {
    public final QuizQuestionaireActivity quizActivity;
    public final Dialog dialog;

    public QuizDialogClickListener(QuizQuestionaireActivity activity, Dialog dialog) {
        this.quizActivity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        QuizQuestionaireActivity.getStepIndicator(quizActivity).setTabCount(QuizQuestionaireActivity.getTabCount(quizActivity));
        QuizQuestionaireActivity.getStepIndicator(quizActivity).setAnimationDuration(3000);
        quizActivity.resetQuestionNumbers();
        // Submissions are cleared only when at least one answer was recorded.
        if (QuizQuestionaireActivity.getAnswerCount(quizActivity) != 0) {
            QuizQuestionaireActivity.clearSubmissions(quizActivity);
        }
        QuizQuestionaireActivity.setQuizStep(quizActivity, 0);
        if (QuizQuestionaireActivity.getQuizStep(quizActivity) == 0) {
            QuizQuestionaireActivity.getResultView(quizActivity).setVisibility(View.INVISIBLE);
        }
        // This is shown last, after the step is set to 0 and all state is reset, so the first
        // question renders from a clean state.
        QuizQuestionaireActivity.showQuestion(quizActivity, QuizQuestionaireActivity.getQuizStep(quizActivity));
    }
}
