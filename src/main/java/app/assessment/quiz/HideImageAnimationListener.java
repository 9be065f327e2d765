/*
 * At the end of its animation, takes the owner's solution and zoom views out of layout with GONE
 * and resets the zoom, so the next showing starts unzoomed; start and repeat do nothing.
 */
package app.assessment.quiz;

import android.view.View;
import android.view.animation.Animation;

public class HideImageAnimationListener implements Animation.AnimationListener {

	public final QuizFragment owner;

	public HideImageAnimationListener(final QuizFragment owner) {
    	this.owner = owner;
    }
	
	@Override
	public void onAnimationEnd(final Animation anim) {
		owner.solutionView.setVisibility(View.GONE);
		owner.zoomView.setVisibility(View.GONE);
		owner.zoomView.resetZoom();
	}

	@Override
	public void onAnimationRepeat(final Animation animation) {
	}

	@Override
	public void onAnimationStart(final Animation animation) {
	}
}
