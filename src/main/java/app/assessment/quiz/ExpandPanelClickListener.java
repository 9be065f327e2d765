/*
 * Expands the host's sliding panel onto the solution view: both answer tabs become clickable, the
 * feedback message is cleared, the heading turns green, and only the solution tab gets the
 * selected background while the two answer tabs go back to normal.
 */
package app.assessment.quiz;

import android.graphics.Color;
import android.view.View;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class ExpandPanelClickListener implements View.OnClickListener {
    public final PreTestFragment host;

    public ExpandPanelClickListener(PreTestFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        host.correctAnswerText.setClickable(true);
        host.yourAnswerText.setClickable(true);
        host.feedbackText.setText("");
        host.solutionHeadingLayout.setBackgroundColor(Color.parseColor("#16a95b"));
        host.solutionText.setBackgroundResource(R.drawable.rounded_rectangle_selected);
        host.yourAnswerText.setBackgroundResource(R.drawable.rounded_rectangle_normal);
        host.correctAnswerText.setBackgroundResource(R.drawable.rounded_rectangle_normal);
    }
}
