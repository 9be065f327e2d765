/*
 * Cleans up a QuizOptionFragment's zoom when the animation it listens to ends: the overlay and
 * zoom view go GONE and the zoom is reset, while start and repeat do nothing.
 */
package app.assessment.quiz;

import android.view.View;
import android.view.animation.Animation;

public class ZoomAnimationEndListener implements Animation.AnimationListener {

    public final QuizOptionFragment adapter;

    public ZoomAnimationEndListener(QuizOptionFragment adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAnimationEnd(Animation arg0) {
        adapter.overlayView.setVisibility(View.GONE);
        adapter.zoomView.setVisibility(View.GONE);
        adapter.zoomView.resetZoom();

    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
