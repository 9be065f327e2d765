/*
 * Reacts to state changes of a PrePostTestFragment's sliding solution panel. onPanelStateChanged
 * sends each new state to a handler for that state, and slide offsets are ignored. Expanding shows
 * the solution buttons, the feedback text and the heading, and anchoring hides the heading. Hiding
 * fetches the solution view again and shows the feedback text and buttons only when the fragment's
 * solutionShown flag is set.
 */
package app.assessment.quiz;

import android.view.View;
import android.widget.TextView;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class PanelStateListener2 implements SlidingUpPanelLayout.PanelSlideListener{
	public final PrePostTestFragment fragment;

	public PanelStateListener2(PrePostTestFragment frag){
		fragment = frag;
	}
	@Override
	public void onPanelSlide(View panel, float slideOffset) {

	}

		/**
		 * A collapse leaves every view as it is.
		 */
		public void onPanelCollapsed(View panel) {

	}

		public void onPanelExpanded(View panel) {
		fragment.solutionButtonLayout.setVisibility(View.VISIBLE);
		fragment.solutionFeedbackText.setVisibility(View.VISIBLE);
		fragment.solutionHeading.setVisibility(View.VISIBLE);
	}

		public void onPanelAnchored(View panel) {
		fragment.solutionHeading.setVisibility(View.GONE);
	}

		/**
		 * Leaves visibility unchanged when solutionShown is false.
		 */
		public void onPanelHidden(View panel) {
		fragment.solutionView = (TextView) fragment.rootView.findViewById(R.id.assessmentSolution);
		if(fragment.solutionShown){
			fragment.solutionFeedbackText.setVisibility(View.VISIBLE);
			fragment.solutionButtonLayout.setVisibility(View.VISIBLE);
		}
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
			// Any other state, such as dragging, needs no view change.
			default:
				break;
		}
	}
}
