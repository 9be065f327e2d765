/*
 * Chains a second effect after an animation: when it ends and enabled is true,
 * AppUtils.fadeInThenOut runs on the stored view with 400 and the stored start and end
 * coordinates; start and repeat events are ignored.
 */
package app.quiz.assessment;

import android.view.View;
import android.view.animation.Animation;

import app.store.AppUtils;

public final class FadeOutEndListener implements Animation.AnimationListener {
	public final boolean enabled;
	public final View view;
	public final int startX;
	public final int startY;
	public final int endX;
	public final int endY;

	public FadeOutEndListener(boolean enabled, View view, int startX, int startY, int endX, int endY) {
		this.enabled = enabled;
		this.view = view;
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if (enabled)
			AppUtils.fadeInThenOut(view, 400,startX,startY, endX, endY);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}
}
