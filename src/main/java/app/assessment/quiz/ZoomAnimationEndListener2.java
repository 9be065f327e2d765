/*
 * Does the same end-of-animation cleanup as ZoomAnimationEndListener for a PreTestFragment: its
 * zoom overlay and zoom image, taken from AssessmentActivity by SolutionDisplayRunnable, go GONE
 * and the image's zoom is reset.
 */
package app.assessment.quiz;

import android.view.View;
import android.view.animation.Animation;

public class ZoomAnimationEndListener2 implements Animation.AnimationListener {

    public final PreTestFragment owner;

    public ZoomAnimationEndListener2(PreTestFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animation arg0) {
        owner.zoomOverlay.setVisibility(View.GONE);
        owner.zoomImage.setVisibility(View.GONE);
        owner.zoomImage.resetZoom();

    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
