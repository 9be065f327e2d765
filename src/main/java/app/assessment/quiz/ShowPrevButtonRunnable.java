package app.assessment.quiz;

import android.view.View;

/**
 * Shows the previous button of the pre-test once it has moved past the first question.
 */
public class ShowPrevButtonRunnable implements Runnable {
    public final PrePostTestFragment host;

    public ShowPrevButtonRunnable(PrePostTestFragment host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.prevButton.setVisibility(View.VISIBLE);
    }
}
