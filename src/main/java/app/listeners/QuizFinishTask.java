package app.listeners;

import android.app.Dialog;

import com.bradenor.dalbetro.activity.QuizQuestionaireActivity;

/**
 * Submits the quiz with the minutes spent on it, then dismisses the dialog.
 */
public class QuizFinishTask implements Runnable {
    public final QuizQuestionaireActivity activity;
    public final Dialog dialog;

    public QuizFinishTask(QuizQuestionaireActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Minutes and seconds are subtracted separately. Start 3:50 and end 5:20 give 2 minutes
        // and -30 seconds, so 2 is stored.
        int minSpent = QuizQuestionaireActivity.getEndMinutes(activity) - QuizQuestionaireActivity.getStartMinutes(activity);
        int seconds = QuizQuestionaireActivity.getEndSeconds(activity) - QuizQuestionaireActivity.getStartSeconds(activity);
        // round up to the next minute past thirty seconds
        if (seconds > 30) {
            minSpent = minSpent + 1;
        }
        activity.submitQuiz(minSpent);
        dialog.dismiss();
    }
}
