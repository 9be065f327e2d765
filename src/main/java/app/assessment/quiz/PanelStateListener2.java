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
	/**
	 * This callback and b do nothing.
	 */
	@Override
	public void a(View panel, float slideOffset) {

	}

	@Override
	public void b(View panel) {

	}

	/**
	 * Shows the solution buttons, feedback text and heading together.
	 */
	@Override
	public void c(View panel) {
		fragment.solutionButtonLayout.setVisibility(View.VISIBLE);
		fragment.solutionFeedbackText.setVisibility(View.VISIBLE);
		fragment.solutionHeading.setVisibility(View.VISIBLE);
	}

	@Override
	public void d(View panel) {
		fragment.solutionHeading.setVisibility(View.GONE);
	}

	@Override
	public void a(View panel) {
		// Read again from rootView. The feedback text and buttons show only once solutionShown is
		// set.
		fragment.solutionView = (TextView) fragment.rootView.findViewById(R.id.assessmentSolution);
		if(fragment.solutionShown){
			fragment.solutionFeedbackText.setVisibility(View.VISIBLE);
			fragment.solutionButtonLayout.setVisibility(View.VISIBLE);
		}
	}
}
