/*
 * Switches the review panel to the correct answer. The correct-answer tab takes tag 1 and stops
 * being clickable, while the your-answer tab takes tag 0 and becomes clickable, and the result
 * callback is told that feedback is shown. The feedback text view is fetched again and cleared,
 * the heading is recoloured, the sliding panel is hidden, and only the correct-answer tab keeps
 * the selected background.
 */
package app.assessment.quiz;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class CorrectAnswerClickListener2 implements View.OnClickListener {
	public final PrePostTestFragment fragment;

	public CorrectAnswerClickListener2(PrePostTestFragment frag){
		fragment = frag;
	}

	@Override
	public void onClick(View view) {
		fragment.yourAnswerView.setTag(0);
		fragment.yourAnswerView.setClickable(true);
		fragment.correctAnswerView.setTag(1);
		fragment.correctAnswerView.setClickable(false);
		fragment.resultCallback.onFeedbackShown();
		
		fragment.solutionFeedbackText = (TextView) fragment.rootView.findViewById(R.id.feedbackTextSolution);
		fragment.solutionFeedbackText.setText("");
		fragment.solutionHeading.setBackgroundColor(Color.parseColor("#16a95b"));
		
		fragment.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
		fragment.correctAnswerView.setBackgroundResource(R.drawable.rounded_rectangle_selected);
		fragment.yourAnswerView.setBackgroundResource(R.drawable.rounded_rectangle_normal);
		fragment.solutionView.setBackgroundResource(R.drawable.rounded_rectangle_normal);
	}
	
}
