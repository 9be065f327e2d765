/*
 * Switches the review panel to the learner's own answer. The answer tab takes tag 1 and stops
 * being clickable, the correct-answer tab becomes clickable, and the result callback is told that
 * feedback is hidden. The answeredCorrectly flag picks the background, the message and the heading
 * colour: selected with praise when correct, pressed with "not correct" when wrong.
 */
package app.assessment.quiz;

import android.graphics.Color;
import android.view.View;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class YourAnswerClickListener implements View.OnClickListener {
	public final PrePostTestFragment fragment;

	public YourAnswerClickListener(PrePostTestFragment frag){
		fragment = frag;
	}

	@Override
	public void onClick(View view) {

		fragment.correctAnswerView.setTag(0);
		fragment.correctAnswerView.setClickable(true);
		fragment.yourAnswerView.setTag(1);
		fragment.yourAnswerView.setClickable(false);
		fragment.resultCallback.onFeedbackHidden();
		if(fragment.answeredCorrectly){
			fragment.yourAnswerView.setBackgroundResource(R.drawable.rounded_rectangle_selected);
			fragment.solutionFeedbackText.setText("Well Done! You got this right.");		
			fragment.solutionHeading.setBackgroundColor(Color.parseColor("#16a95b"));
		}else{		
			fragment.yourAnswerView.setBackgroundResource(R.drawable.rounded_rectangle_pressed);
			fragment.solutionFeedbackText.setText("That's not correct.");
			fragment.solutionHeading.setBackgroundColor(Color.parseColor("#ff5234"));
		}
		fragment.correctAnswerView.setBackgroundResource(R.drawable.rounded_rectangle_normal);
		fragment.solutionView.setBackgroundResource(R.drawable.rounded_rectangle_normal);
	}
}
