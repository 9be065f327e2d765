package app.assessment.quiz;

import android.view.animation.Animation;

import com.bradenor.dalbetro.assessment.maths.AssessmentActivity;

/**
 * Ends the zoom-in of the maths AssessmentActivity's full image: once it is shown, garbage
 * collection is requested for the bitmap decoded for it, as GcAnimationListener does.
 */
public class FullImageAnimationListener implements Animation.AnimationListener {
    public final AssessmentActivity activity;

    public FullImageAnimationListener(AssessmentActivity activity) {
        this.activity = activity;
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
