/*
 * Turns sliding-panel state changes into view changes on a PreTestFragment. onPanelStateChanged
 * sends each new state to the handler that matches it. Expanded shows the feedback button, the
 * feedback text and the solution heading; anchored hides the heading. Hidden shows the feedback
 * views only when the question was not skipped, while collapsed and slide offsets change nothing.
 */
package app.assessment.quiz;

import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class PanelStateListener implements SlidingUpPanelLayout.PanelSlideListener {

    public final PreTestFragment owner;

    public PanelStateListener(PreTestFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
    }

    public void onPanelCollapsed(View panel) {
    }

    public void onPanelExpanded(View panel) {
        owner.feedbackButtonLayout.setVisibility(View.VISIBLE);
        owner.feedbackText.setVisibility(View.VISIBLE);
        owner.solutionHeadingLayout.setVisibility(View.VISIBLE);
    }

    public void onPanelHidden(View panel) {
        // For a skipped question the feedback text and button are left as they were.
        if (!owner.skippedQuestion) {
            owner.feedbackText.setVisibility(View.VISIBLE);
            owner.feedbackButtonLayout.setVisibility(View.VISIBLE);
        }
    }

    public void onPanelAnchored(View panel) {
        // GONE takes the heading out of the layout while the panel rests at its anchor point.
        owner.solutionHeadingLayout.setVisibility(View.GONE);
    }

	/**
	 * The panel reports its states through this one callback; each state goes to its handler above.
	 */
	@Override
	public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState,
			SlidingUpPanelLayout.PanelState newState) {
		switch (newState) {
			case COLLAPSED:
				onPanelCollapsed(panel);
				break;
			case EXPANDED:
				onPanelExpanded(panel);
				break;
			case ANCHORED:
				onPanelAnchored(panel);
				break;
			case HIDDEN:
				onPanelHidden(panel);
				break;
			default:
				break;
		}
	}
}
