/*
 * Wraps Android view animations: a timed fade with an optional visibility change, a scale-up, and
 * a delayed vertical slide that drives translationY through an ObjectAnimator. It holds no state,
 * so one instance can serve many views.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t01.sc08;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {

	public ViewAnimation() {
	}

	/**
	 * An ISVISIBLE of 1 makes the view visible and 2 makes it invisible before the fade; any other
	 * value leaves visibility alone. Without fill-after, the view draws at normal opacity once the
	 * fade ends.
	 */
	public void alphaanimation(View view, int t, float from, float to,
			int ISVISIBLE, int startOffset) {
		AlphaAnimation animation;
		animation = new AlphaAnimation(from, to);
		animation.setDuration(t);
		animation.setStartOffset(startOffset);
		if (ISVISIBLE == 1)
			view.setVisibility(View.VISIBLE);
		else if (ISVISIBLE == 2)
			view.setVisibility(View.INVISIBLE);
		view.startAnimation(animation);
	}

	/**
	 * Grows the item from its own size to 1.2 times on both axes around its top-left corner,
	 * starting after startOffset ms, and snaps it back when the animation ends.
	 */
	public void scaleObject(View item, int startOffset) {

		ScaleAnimation animation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f);
		ViewHelper.setScaleAnimationDuration(animation, 600);
		animation.setStartOffset(startOffset);

		ScaleAnimation back_scale = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f);
		back_scale.setDuration(600);
		back_scale.setInterpolator(new AccelerateDecelerateInterpolator());

		TranslateAnimation transanimation = new TranslateAnimation(0, 0, 0,
				-40.0f);
		transanimation.setDuration(400);

		AnimationSet animationSet = new AnimationSet(true);
		animationSet.addAnimation(animation);
		animationSet.addAnimation(transanimation);

		item.startAnimation(animation);

	}

	/**
	 * Moves translationY from 0 to y2 over duration ms, starting after startdelay ms. For
	 * example, y2 of 190 dp with startdelay 4000 starts the slide 4 s later.
	 */
	public void transanimation(View view, float x1, float x2, float y1,
			float y2, int duration, int startdelay) {
		 ObjectAnimator animation = ObjectAnimator.ofFloat(view,
		 "translationY", 0.0f, y2);
		 animation.setDuration(duration);
		 animation.setStartDelay(startdelay);
		 // Visibility is set at once rather than after the delay, so the view shows in its current
		 // place while it waits.
		 view.setVisibility(View.VISIBLE);
		 animation.start();
	}
}
