/*
 * Closes the solution panel: it hides the sliding panel, shows the solution heading again and
 * returns the solution tab to its normal background. The other tabs keep their current styling.
 */
package app.assessment.quiz;

import android.view.View;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class SolutionCloseClickListener implements View.OnClickListener {
	public final PrePostTestFragment fragment;

	public SolutionCloseClickListener(PrePostTestFragment frag){
		fragment = frag;
	}

	@Override
	public void onClick(View view) {
		fragment.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
		fragment.solutionHeading.setVisibility(View.VISIBLE);
		fragment.solutionView.setBackgroundResource(R.drawable.rounded_rectangle_normal);
	}
}
