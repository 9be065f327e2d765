/*
 * When the animation it is attached to ends, sets the fragment's submit button and feedback image
 * to GONE, which removes them from layout. Start and repeat events do nothing.
 */
package app.quiz.assessment;

import android.view.View;
import android.view.animation.Animation;

public class HideOnAnimationEndListener implements Animation.AnimationListener {
    public final FormativeFragment fragment;

    public HideOnAnimationEndListener(FormativeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.fragment.submitButton.setVisibility(View.GONE);
        this.fragment.feedbackImage.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
