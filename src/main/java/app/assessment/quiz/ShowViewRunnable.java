/*
 * Runnable that makes the host pre-test fragment's previous button visible when it runs.
 */
package app.assessment.quiz;

import android.view.View;

public class ShowViewRunnable implements Runnable {
    public final PreTestFragment host;

    public ShowViewRunnable(PreTestFragment host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.prevButton.setVisibility(View.VISIBLE);
    }
}
