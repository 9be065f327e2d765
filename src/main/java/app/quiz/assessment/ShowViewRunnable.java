/*
 * When run, makes the fragment's previous button visible and touches no other view.
 */
package app.quiz.assessment;

public class ShowViewRunnable implements Runnable {
    public final PreTestFragment fragment;

    public ShowViewRunnable(PreTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.prevBtn.setVisibility(android.view.View.VISIBLE);
    }
}
