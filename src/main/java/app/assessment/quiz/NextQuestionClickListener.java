/*
 * Moves a PreTestFragment to its next question. It records the old index as the previous one,
 * advances both the index and the shown question number, and saves the current attempt. The set is
 * evaluated only in mode 0, and goNext then runs.
 */
package app.assessment.quiz;

import android.os.Handler;
import android.view.View;

public class NextQuestionClickListener implements View.OnClickListener {

    public final PreTestFragment owner;

    public NextQuestionClickListener(PreTestFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // disable the button briefly against repeated taps
        owner.nextButton.setEnabled(false);
        owner.nextButton.setAlpha(.4f);
        final Handler handler = new Handler();
        handler.postDelayed(new EnableButtonRunnable(this), 500);
        // The previous index must be captured before incrementIndex, or it would equal the new
        // index.
        PreTestFragment.setPreviousIndex(owner, PreTestFragment.getCurrentIndex(owner));
        PreTestFragment.incrementIndex(owner);
        owner.questionNumber += 1;
        owner.saveCurrentAttempt();
        if (owner.mode == 0) {
            owner.evaluateSet();
        }

        owner.goNext();
    }
}
