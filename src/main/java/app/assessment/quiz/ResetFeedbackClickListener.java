/*
 * Switches a PreTestFragment's feedback panel to the correct-answer view: that tab becomes the
 * non-clickable current one and the learner's tab becomes clickable, the callback hears that
 * feedback is shown, the sliding panel is hidden and only the correct-answer tab is highlighted.
 */
package app.assessment.quiz;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class ResetFeedbackClickListener implements View.OnClickListener {
    public final PreTestFragment host;

    public ResetFeedbackClickListener(PreTestFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.yourAnswerText.setTag(0);
        host.yourAnswerText.setClickable(true);
        host.correctAnswerText.setTag(1);
        host.correctAnswerText.setClickable(false);
        host.assessmentCallback.onFeedbackShown();
        // feedbackText is looked up again from rootView before clearing, so from here on the host
        // field points at the feedbackTextSolution view.
        host.feedbackText = (TextView) host.rootView.findViewById(R.id.feedbackTextSolution);
        host.feedbackText.setText("");
        host.solutionHeadingLayout.setBackgroundColor(Color.parseColor("#16a95b"));
        host.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        host.correctAnswerText.setBackgroundResource(R.drawable.rounded_rectangle_selected);
        host.yourAnswerText.setBackgroundResource(R.drawable.rounded_rectangle_normal);
        host.solutionText.setBackgroundResource(R.drawable.rounded_rectangle_normal);
    }
}
