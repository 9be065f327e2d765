/*
 * Posted task that marks the indicator of the fragment's current question as selected and pressed.
 * The current index is read at run time, not when the task is created.
 */
package app.quiz.assessment;

public class PagerSyncRunnable implements Runnable {
    public final FormativeTestFragment.NavigationTask pagerHandle;

    public PagerSyncRunnable(FormativeTestFragment.NavigationTask navigationTask) {
        this.pagerHandle = navigationTask;
    }

    @Override
    public void run() {
        this.pagerHandle.fragment.selectIndicator(FormativeTestFragment.getCurrentIndex(this.pagerHandle.fragment));
        this.pagerHandle.fragment.setIndicatorPressed(FormativeTestFragment.getCurrentIndex(this.pagerHandle.fragment));
    }
}
