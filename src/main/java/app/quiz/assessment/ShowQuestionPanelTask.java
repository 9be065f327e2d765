/*
 * Runnable that works through the fragment held by a PostTestFragment.NavTask. It hides the
 * previous button as INVISIBLE, which keeps its layout space, and shows the next button.
 */
package app.quiz.assessment;

import android.view.View;

public class ShowQuestionPanelTask implements Runnable {

    public final PostTestFragment.NavTask host;


    public ShowQuestionPanelTask(PostTestFragment.NavTask host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.fragment.prevButton.setVisibility(View.INVISIBLE);
        host.fragment.nextButton.setVisibility(View.VISIBLE);
    }
}
