/*
 * Posted as a Runnable to close the solution area of a PreTestFragment: the solution text and
 * panel go GONE, and the sliding panel is disabled and set to HIDDEN.
 */
package app.assessment.quiz;

import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class HidePanelRunnable implements Runnable {

    public final PreTestFragment owner;

    public HidePanelRunnable(PreTestFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.solutionText.setVisibility(View.GONE);
        // The panel stays disabled until SolutionDisplayRunnable enables it again.
        owner.slidingPanel.setEnabled(false);
        owner.slidingPanel
                .setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        owner.solutionPanel.setVisibility(View.GONE);
    }
}
