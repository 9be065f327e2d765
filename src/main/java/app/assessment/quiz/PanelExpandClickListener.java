/*
 * On click, the solution sliding panel is set to HIDDEN, the solution heading is shown again, and
 * the solution text gets the normal rounded-rectangle background.
 */
package app.assessment.quiz;

import android.view.View;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class PanelExpandClickListener implements View.OnClickListener {

    public final PreTestFragment owner;

    public PanelExpandClickListener(PreTestFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        owner.solutionHeadingLayout.setVisibility(View.VISIBLE);
        owner.solutionText.setBackgroundResource(R.drawable.rounded_rectangle_normal);
    }
}
