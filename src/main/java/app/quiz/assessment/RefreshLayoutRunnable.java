package app.quiz.assessment;

/**
 * currentIndex is read when run, not when posted, so both calls use the same latest index.
 */
public class RefreshLayoutRunnable implements Runnable {
    public final PreTestFragment.NavigationTask task;

    public RefreshLayoutRunnable(PreTestFragment.NavigationTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.fragment.updateIndicator(task.fragment.currentIndex);
        task.fragment.highlightIndicator(
                task.fragment.currentIndex);
    }
}
