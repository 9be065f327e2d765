/*
 * Posted task that selects and presses the indicator for the fragment's current question. The
 * index is read when the task runs, so it reflects any change made after posting.
 */
package app.quiz.assessment;

public class PagerReloadRunnable implements Runnable {
    public final FormativeTestFragment.NavigationTask pagerHandle;

    public PagerReloadRunnable(FormativeTestFragment.NavigationTask navigationTask) {
        this.pagerHandle = navigationTask;
    }

    @Override
    public void run() {
        this.pagerHandle.fragment.selectIndicator(FormativeTestFragment.getCurrentIndex(this.pagerHandle.fragment));
        this.pagerHandle.fragment.setIndicatorPressed(FormativeTestFragment.getCurrentIndex(this.pagerHandle.fragment));
    }
}
