/*
 * When run, hides the task fragment's previous button with INVISIBLE, which keeps its space, and
 * shows the next button.
 */
package app.quiz.assessment;

public class ShowYHideZRunnable implements Runnable {
    public final PreTestFragment.NavigationTask task;

    public ShowYHideZRunnable(PreTestFragment.NavigationTask navigationTask) {
        task = navigationTask;
    }

    @Override
    public void run() {
        task.fragment.prevBtn.setVisibility(android.view.View.INVISIBLE);
        task.fragment.nextBtn.setVisibility(android.view.View.VISIBLE);
    }
}
