package app.quiz.assessment;

import android.view.animation.Animation;

/**
 * Ends the zoom-in of the QuestionFragment's enlarged image: once it is shown, garbage collection is
 * requested for the bitmap that was decoded for it, as GcAnimationListener does for QuizScreen.
 */
public class ShowAnimationListener implements Animation.AnimationListener {
    public final QuestionFragment host;

    public ShowAnimationListener(QuestionFragment host) {
        this.host = host;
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
