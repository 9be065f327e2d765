/*
 * When run, hides the task fragment's next button with INVISIBLE, which keeps its space, and shows
 * the previous button.
 */
package app.quiz.assessment;

public class HideYShowZRunnable implements Runnable {
    public final PreTestFragment.NavigationTask task;

    public HideYShowZRunnable(PreTestFragment.NavigationTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.fragment.nextBtn.setVisibility(android.view.View.INVISIBLE);
        task.fragment.prevBtn.setVisibility(android.view.View.VISIBLE);
    }
}
