/*
 * When run, clears the quiz activity's loading state by passing false to its static setLoading
 * helper.
 */
package app.listeners;

import com.bradenor.dalbetro.activity.QuizQuestionaireActivity;

public class QuizLoadingRunnable implements Runnable {

    public final QuizQuestionaireActivity activity;

    public QuizLoadingRunnable(QuizQuestionaireActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        QuizQuestionaireActivity.setLoading(activity, false);
    }
}
