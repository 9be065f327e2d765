/*
 * Runnable that makes the FormativeTestFragment's previous button visible; every other view is
 * left untouched.
 */
package app.quiz.assessment;

import android.view.View;

public class ShowQuizPanelTask implements Runnable {

    public final FormativeTestFragment host;

    public ShowQuizPanelTask(FormativeTestFragment host) {
        this.host = host;
    }

    @Override
    public void run() {

        host.prevButton.setVisibility(View.VISIBLE);

    }
}
