/*
 * Refreshes a PrePostTestFragment for its current question: the indicator is updated first and
 * then the answer is marked, both using the index read at run time rather than when the task was
 * built.
 */
package app.assessment.quiz;

import app.gdx.helpers.ViewHelper;

public class RefreshPanelRunnable implements Runnable {

    public final PrePostTestFragment.NavigationTask holder;

    public RefreshPanelRunnable(PrePostTestFragment.NavigationTask holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        StringBuilder builder = ViewHelper.newBuilderWithString(" ");
        builder.append(PrePostTestFragment.getCurrentIndex(holder.fragment)).toString();

        holder.fragment.updateIndicator(PrePostTestFragment.getCurrentIndex(holder.fragment));
        holder.fragment.markAnswer(PrePostTestFragment.getCurrentIndex(holder.fragment));
    }
}
