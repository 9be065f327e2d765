/*
 * Listens to the shrink animation that QuestionFragment.hideImage starts. When that animation
 * ends, it sets both the zoom overlay and the full-size question image to GONE, so they stop
 * taking touches and layout space.
 */
package app.quiz.assessment;

import android.view.View;
import android.view.animation.Animation;

public class HideAnimationListener implements Animation.AnimationListener {
    public final QuestionFragment host;


    public HideAnimationListener(QuestionFragment host) {
        this.host = host;
    }
    @Override
    public void onAnimationEnd(Animation animation) {
        host.zoomView.setVisibility(View.GONE);
        host.questionImage.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
