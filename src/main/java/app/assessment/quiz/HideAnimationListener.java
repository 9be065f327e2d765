/*
 * When a hide animation finishes, hides the quiz screen's back button and zoom image and resets
 * that image's zoom, so it starts unzoomed when next shown; start and repeat events do nothing.
 */
package app.assessment.quiz;

import android.view.View;
import android.view.animation.Animation;

public class HideAnimationListener implements Animation.AnimationListener {
    public final QuizOptionFragment2 screen;

    public HideAnimationListener(QuizOptionFragment2 screen) {
        this.screen = screen;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        screen.backButton.setVisibility(View.GONE);
        screen.zoomImageView.setVisibility(View.GONE);
        screen.zoomImageView.resetZoom();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
