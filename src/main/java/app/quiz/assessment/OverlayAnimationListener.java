package app.quiz.assessment;

import android.view.animation.Animation;

/**
 * Ends the zoom-in of the QuizOptionsFragment's enlarged image: once it is shown, garbage collection is
 * requested for the bitmap that was decoded for it, as GcAnimationListener does for QuizScreen.
 */
public class OverlayAnimationListener implements Animation.AnimationListener {
    public final QuizOptionsFragment panel;

    public OverlayAnimationListener(QuizOptionsFragment panel) {
        this.panel = panel;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Runtime.getRuntime().gc();
        System.gc();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
