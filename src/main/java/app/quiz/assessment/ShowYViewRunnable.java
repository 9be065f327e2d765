/*
 * When run, makes the fragment's next button visible, and no other view changes.
 */
package app.quiz.assessment;

public class ShowYViewRunnable implements Runnable {
    public final PreTestFragment fragment;

    public ShowYViewRunnable(PreTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.nextBtn.setVisibility(android.view.View.VISIBLE);
    }
}
