/*
 * Runs one tick of the quiz countdown. It decrements the activity's minutes and seconds, shows the
 * minutes alone and the seconds with a " sec" suffix, and asks the activity to schedule the next
 * tick. It stops the timer once both values reach zero.
 */
package app.listeners;

import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.activity.QuizQuestionaireActivity;

public class QuizCountdownTask implements Runnable {
    public final QuizQuestionaireActivity activity;

    public QuizCountdownTask(QuizQuestionaireActivity activity){
        this.activity=activity;
    }

    @Override
    public void run() {
        if (QuizQuestionaireActivity.getMinutes(activity) != 0) {
            // On minute rollover, seconds are set to 60 and then decremented, so 2:00 becomes 1:59
            // in a single tick.
            if (QuizQuestionaireActivity.getSeconds(activity) == 0) {
                QuizQuestionaireActivity.setSeconds(activity,60);
                QuizQuestionaireActivity.setMinutes(activity,QuizQuestionaireActivity.getMinutes(activity)-1);
                QuizQuestionaireActivity.setSeconds(activity,QuizQuestionaireActivity.getSeconds(activity)-1);
                QuizQuestionaireActivity.getTimerText(activity).setText(ViewHelper.newBuilderWithString("").append(QuizQuestionaireActivity.getMinutes(activity)).toString());
                QuizQuestionaireActivity.getSecondsText(activity).setText(new StringBuilder().append("").append(QuizQuestionaireActivity.getSeconds(activity)).append(" sec").toString());
                // Each continuing branch reschedules and returns, so exactly one decrement happens
                // per tick.
                QuizQuestionaireActivity.scheduleNextTick(activity);
                return;
            }
            QuizQuestionaireActivity.setSeconds(activity,QuizQuestionaireActivity.getSeconds(activity)-1);
            QuizQuestionaireActivity.getTimerText(activity).setText(ViewHelper.newBuilderWithString("").append(QuizQuestionaireActivity.getMinutes(activity)).toString());
            QuizQuestionaireActivity.getSecondsText(activity).setText(new StringBuilder().append("").append(QuizQuestionaireActivity.getSeconds(activity)).append(" sec").toString());
            QuizQuestionaireActivity.scheduleNextTick(activity);
            return;
        } else if (QuizQuestionaireActivity.getSeconds(activity) == 0) {
            QuizQuestionaireActivity.getTimerHandler(activity).removeCallbacks(QuizQuestionaireActivity.getTickRunnable(activity));
            QuizQuestionaireActivity.setTimerState(activity,1);
            return;
        }
        // In the final minute, 0:01 becomes 0:00 and is displayed, and the following tick takes
        // the stop branch above.
        QuizQuestionaireActivity.setSeconds(activity,QuizQuestionaireActivity.getSeconds(activity)-1);
        QuizQuestionaireActivity.getTimerText(activity).setText(ViewHelper.newBuilderWithString("").append(QuizQuestionaireActivity.getMinutes(activity)).toString());
        QuizQuestionaireActivity.getSecondsText(activity).setText(new StringBuilder().append("").append(QuizQuestionaireActivity.getSeconds(activity)).append(" sec").toString());
        QuizQuestionaireActivity.scheduleNextTick(activity);
    }
}
