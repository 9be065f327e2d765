/*
 * Runnable that collapses PrePostTestFragment's solution area: it hides the solution view and
 * panel, disables the sliding panel and sets its state to HIDDEN.
 */
package app.assessment.quiz;

import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class HidePanelRunnable2 implements Runnable {
    public final PrePostTestFragment owner;

    public HidePanelRunnable2(PrePostTestFragment prePostTestFragment) {
        owner = prePostTestFragment;
    }

    @Override
    public void run() {
        owner.solutionView.setVisibility(View.GONE);
        owner.slidingPanel.setEnabled(false);
        owner.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        owner.solutionPanel.setVisibility(View.GONE);
    }
}
