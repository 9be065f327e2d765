/*
 * When run, calls updateIndicator and then highlightIndicator on the task's fragment, each with
 * currentIndex as read at that moment.
 */
package app.quiz.assessment;

public class RefreshLayoutRunnable2 implements Runnable {
    public final PreTestFragment.NavigationTask task;

    public RefreshLayoutRunnable2(PreTestFragment.NavigationTask task) {
        this.task = task;
    }

    @Override
    public void run() {

        task.fragment.updateIndicator(task.fragment.currentIndex);
        task.fragment.highlightIndicator(
                task.fragment.currentIndex);
    }
}
