/*
 * SolutionDisplayRunnable attaches this to the activity's full-size image; a tap asks the owning
 * PreTestFragment to close the zoom.
 */
package app.assessment.quiz;

import android.annotation.SuppressLint;
import android.view.View;

public class SolutionZoomClickListener implements View.OnClickListener {

    public final SolutionDisplayRunnable holder;

    public SolutionZoomClickListener(SolutionDisplayRunnable holder) {
        this.holder = holder;
    }

    @Override
    @SuppressLint("NewApi")
    public void onClick(View view) {
        holder.owner.closeZoom();
    }
}
