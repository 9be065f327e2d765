/*
 * Helpers that start view animations after a delay the caller gives: alphaanimation fades a view
 * with a start offset, transanimation slides it vertically with an ObjectAnimator, and scaleObject
 * starts a scale-up.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t02.sc08;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {
	// visible: 1 shows the view, 2 hides it, anything else leaves it as is
	public void alphaanimation(View view, int duration, float inalpha,
			float outalpha, int visible, int delay) {
		AlphaAnimation alpha = new AlphaAnimation(inalpha, outalpha);
		alpha.setDuration(duration);
		// The offset delays only the fade, because the visibility set below takes effect at once,
		// so callers can schedule a fade-in on a view that is already marked visible.
		alpha.setStartOffset(delay);
		if (visible == 1) {

			view.setVisibility(View.VISIBLE);
		} else if (visible == 2) {

			view.setVisibility(View.INVISIBLE);
		}

		view.startAnimation(alpha);
	}

	/**
	 * The animation that gets started grows the view from its own size to 1.2 times in both axes,
	 * after delayed ms, with its duration set through ViewHelper.
	 */
	public void scaleObject(View view, int delayed) {

		ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.2f, 1.0f,
				1.2f);
		ViewHelper.setScaleAnimationDuration(scaleAnimation, 600);
		scaleAnimation.setStartOffset(delayed);

		ScaleAnimation scaleAnimation2 = new ScaleAnimation(1.2f, 1.0f, 1.2f,
				1.0f);
		scaleAnimation2.setDuration(600);
		scaleAnimation2.setInterpolator(new AccelerateDecelerateInterpolator());

		TranslateAnimation translateAnim = new TranslateAnimation(0, 0, 0, -40);
		translateAnim.setDuration(400);

		AnimationSet set = new AnimationSet(true);
		set.addAnimation(scaleAnimation);
		set.addAnimation(translateAnim);

		view.startAnimation(scaleAnimation);

	}

	/**
	 * Moves translationY from z to u over duration ms, starting after delayed ms. The view is made
	 * visible before the move begins.
	 */
	public void transanimation(View view, float x, float y, float z, float u,
			int duration, int delayed) {
		// translationY is an offset from the layout position, so the layout itself does not
		// change; CustomView's call passes -200 dp in pixels to 0, which slides text[1] down into
		// place.
		ObjectAnimator mover = ObjectAnimator.ofFloat(view, "translationY", z,
				u);
		mover.setDuration(duration);

		mover.setStartDelay(delayed);
		view.setVisibility(View.VISIBLE);
		mover.start();

	}
}
