/*
 * Opens the solution. Both answer tabs become clickable again, the sliding panel expands, the
 * feedback text is cleared, the heading gets its colour, and only the solution tab shows the
 * selected background. Unlike the answer tabs, it changes no tags and does not notify the result
 * callback.
 */
package app.assessment.quiz;

import android.graphics.Color;
import android.view.View;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class SolutionShowClickListener implements View.OnClickListener {
	public final PrePostTestFragment fragment;

	public SolutionShowClickListener(PrePostTestFragment frag){
		fragment = frag;
	}

	@Override
	public void onClick(View view) {
		fragment.correctAnswerView.setClickable(true);
		fragment.yourAnswerView.setClickable(true);

		fragment.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
		fragment.solutionFeedbackText.setText("");
		fragment.solutionHeading.setBackgroundColor(Color.parseColor("#16a95b"));
		fragment.solutionView.setBackgroundResource(R.drawable.rounded_rectangle_selected);
		fragment.yourAnswerView.setBackgroundResource(R.drawable.rounded_rectangle_normal);
		fragment.correctAnswerView.setBackgroundResource(R.drawable.rounded_rectangle_normal);
	}
}
