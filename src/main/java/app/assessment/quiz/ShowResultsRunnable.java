package app.assessment.quiz;

import android.view.View;

/**
 * Hides the loading layout and reveals the sliding panel of the holder's fragment.
 */
public class ShowResultsRunnable implements Runnable {

    public final PrePostTestFragment.LoadTask holder;

    public ShowResultsRunnable(PrePostTestFragment.LoadTask holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.fragment.loadingLayout.setVisibility(View.GONE);
        holder.fragment.slidingPanel.setVisibility(View.VISIBLE);
    }
}
