/*
 * The reverse of ShowQuestionPanelTask: through the NavTask's fragment, it hides the next button,
 * keeping its space, and shows the previous button.
 */
package app.quiz.assessment;

import android.view.View;

public class ShowResultPanelTask implements Runnable {

    public final PostTestFragment.NavTask host;


    public ShowResultPanelTask(PostTestFragment.NavTask host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.fragment.nextButton.setVisibility(View.INVISIBLE);
        host.fragment.prevButton.setVisibility(View.VISIBLE);
    }
}
