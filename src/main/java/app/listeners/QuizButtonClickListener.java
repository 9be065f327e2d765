/*
 * Handles the quiz dialog's buttons, choosing by the action code it was built with. The closing
 * actions end the activity, the submit action records the attempt or score, and any other code
 * does nothing. Timing comes from the start and end minute and second values held by
 * QuizQuestionaireActivity.
 */
package app.listeners;

import android.app.Dialog;
import android.os.AsyncTask;
import android.view.View;

import app.assessment.quiz.ScoreSubmitTask;

import com.bradenor.dalbetro.activity.QuizQuestionaireActivity;

public class QuizButtonClickListener implements View.OnClickListener {
    public final QuizQuestionaireActivity activity;
    public final int action;
    public final Dialog dialog;

    public QuizButtonClickListener(QuizQuestionaireActivity activity, int action, Dialog dialog) {
        this.activity = activity;
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        int minSpent;
        // actions 2 and 5 close the quiz, action 4 submits it
        if (action == 2 || action == 5) {
            this.dialog.dismiss();
            this.activity.finish();
            return;
        }
        float result;
        if (this.action == 4) {
            // Seconds are compared separately and can only push the count up, e.g. start 5:10 and
            // end 8:45 give 3 minutes and 35 seconds, which becomes 4.
            minSpent = QuizQuestionaireActivity.getEndMinutes(activity) - QuizQuestionaireActivity.getStartMinutes(activity);
            int sec = QuizQuestionaireActivity.getEndSeconds(activity) - QuizQuestionaireActivity.getStartSeconds(activity);
            if (sec > 30) {
                minSpent = minSpent + 1;
            }
            // Regular quizzes submit the attempt with the minutes spent. Pretests and final tests instead add the elapsed
            // milliseconds and submit a score.
            if (!(QuizQuestionaireActivity.isFinalTest(activity) || QuizQuestionaireActivity.isPretest(activity))) {
                activity.submitQuiz(minSpent);
            } else if (QuizQuestionaireActivity.isPretest(activity)) {
                QuizQuestionaireActivity.addTimeSpent(activity, System.currentTimeMillis() - QuizQuestionaireActivity.getStartTimeMillis(activity));
                // The score is a percentage of correct answers, e.g. 7 correct of 10 questions
                // gives 70.0, rounded to 70; that rounded value is submitted and shown.
                result = (((float) QuizQuestionaireActivity.getCorrectCount(activity)) / ((float) QuizQuestionaireActivity.getQuestionList(activity).size())) * 100.0F;
                minSpent = Math.round(result);
                // THREAD_POOL_EXECUTOR runs the submission in parallel with other AsyncTasks
                // instead of queuing behind them on the serial executor.
                new ScoreSubmitTask(activity, activity.assessmentDetails, minSpent, QuizQuestionaireActivity.getStartTimeMillis(activity),
                        QuizQuestionaireActivity.getQuizTopics(activity), "pretest").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                QuizQuestionaireActivity.showScoreResult(activity, result, String.valueOf(minSpent));
            } else {
                QuizQuestionaireActivity.addTimeSpent(activity, System.currentTimeMillis() - QuizQuestionaireActivity.getStartTimeMillis(activity));
                // The final test submits the activity's own score unrounded under "posttest",
                // while the dialog shows it rounded, e.g. 82.6 shown as 83.
                new ScoreSubmitTask(activity, activity.assessmentDetails, QuizQuestionaireActivity.getScore(activity),
                        QuizQuestionaireActivity.getStartTimeMillis(activity), QuizQuestionaireActivity.getQuizTopics(activity), "posttest").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                result = QuizQuestionaireActivity.getScore(activity);
                QuizQuestionaireActivity.showScoreResult(activity, result, String.valueOf(Math.round(QuizQuestionaireActivity.getScore(activity))));
            }
            // Every submit branch dismisses the dialog here, after the submission has been
            // started.
            this.dialog.dismiss();
        }
    }
}
