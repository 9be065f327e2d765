/*
 * When the animation ends, hides the panel's submit button and overlay image with GONE, so neither
 * keeps its layout space; the start and repeat callbacks do nothing.
 */
package app.quiz.assessment;

import android.view.View;
import android.view.animation.Animation;

public class FadeOutAnimationListener implements Animation.AnimationListener {
    public final QuizOptionsFragment panel;

    public FadeOutAnimationListener(QuizOptionsFragment panel) {
        this.panel = panel;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.panel.submitButton.setVisibility(View.GONE);
        this.panel.overlayImage.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
