/*
 * Switches a PreTestFragment's feedback panel to the learner's own answer: that tab becomes the
 * non-clickable current one and the correct-answer tab becomes clickable, the assessment callback
 * hears that feedback is hidden, and the answer, message and heading are coloured green or red by
 * host.lastAnswerCorrect.
 */
package app.assessment.quiz;

import android.graphics.Color;
import android.view.View;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CorrectAnswerClickListener implements View.OnClickListener {
    public final PreTestFragment host;

    public CorrectAnswerClickListener(PreTestFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.correctAnswerText.setTag(0);
        host.correctAnswerText.setClickable(true);
        host.yourAnswerText.setTag(1);
        host.yourAnswerText.setClickable(false);
        host.assessmentCallback.onFeedbackHidden();
        // Both branches set the same three views, so the panel looks right whichever result was
        // shown before.
        if (host.lastAnswerCorrect) {
            host.yourAnswerText.setBackgroundResource(R.drawable.rounded_rectangle_selected);
            host.feedbackText.setText("Well Done! You got this right.");
            host.solutionHeadingLayout.setBackgroundColor(Color.parseColor("#16a95b"));
        } else {
            host.yourAnswerText.setBackgroundResource(R.drawable.rounded_rectangle_pressed);
            host.feedbackText.setText("That's not correct.");
            host.solutionHeadingLayout.setBackgroundColor(Color.parseColor("#ff5234"));
        }
        host.correctAnswerText.setBackgroundResource(R.drawable.rounded_rectangle_normal);
        host.solutionText.setBackgroundResource(R.drawable.rounded_rectangle_normal);
    }
}
