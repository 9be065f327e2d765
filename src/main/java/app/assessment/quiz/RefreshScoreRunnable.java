/*
 * Performs the same two steps as RefreshPanelRunnable without the text building: it updates the
 * indicator and marks the answer for the fragment's current index when run.
 */
package app.assessment.quiz;

public class RefreshScoreRunnable implements Runnable {

    public final PrePostTestFragment.NavigationTask holder;

    public RefreshScoreRunnable(PrePostTestFragment.NavigationTask holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.fragment.updateIndicator(PrePostTestFragment.getCurrentIndex(holder.fragment));
        holder.fragment.markAnswer(PrePostTestFragment.getCurrentIndex(holder.fragment));
    }
}
