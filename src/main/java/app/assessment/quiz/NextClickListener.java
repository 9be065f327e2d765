/*
 * Moves the pre-test one question back: saves the current index as previous, decrements the index
 * and question number, evaluates the set first in mode 0, then calls goPrevious between two
 * logPoints calls.
 */
package app.assessment.quiz;

import android.view.View;

public class NextClickListener implements View.OnClickListener {
    public final PreTestFragment presenter;

    public NextClickListener(PreTestFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.logPoints(33);

        // The previous index has to be stored before decrementing, or it would record the new
        // index instead.
        PreTestFragment.setPreviousIndex(presenter, PreTestFragment.getCurrentIndex(presenter));
        PreTestFragment.decrementIndex(presenter);

        presenter.questionNumber -= 1;

        if (presenter.mode == 0) {
            presenter.evaluateSet();
        }

        presenter.goPrevious();
        presenter.logPoints(36);
    }
}
