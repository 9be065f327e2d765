/*
 * Animation listener that acts only when its animation ends: it hides PrePostTestFragment's
 * overlay and zoom image and resets the zoom, so the image starts unzoomed when shown again.
 */
package app.assessment.quiz;

import android.view.View;
import android.view.animation.Animation;

public class HideAfterAnimationListener implements Animation.AnimationListener {
    public final PrePostTestFragment owner;

    public HideAfterAnimationListener(PrePostTestFragment prePostTestFragment) {
        owner = prePostTestFragment;
    }

    @Override
    public void onAnimationStart(Animation arg0) {}

    @Override
    public void onAnimationRepeat(Animation arg0) {}

    @Override
    public void onAnimationEnd(Animation arg0) {
        owner.overlay.setVisibility(View.GONE);
        owner.zoomImage.setVisibility(View.GONE);
        owner.zoomImage.resetZoom();
    }
}
