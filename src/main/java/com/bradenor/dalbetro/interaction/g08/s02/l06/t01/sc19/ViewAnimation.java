/*
 * Wraps Android view animations: each method builds one translate, alpha or scale animation from
 * its arguments, sets its duration and starts it on the given view. Every method except transloop
 * also sets a start offset. Trans, transloop and the nine-argument scaleObject make the view
 * visible before starting.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t01.sc19;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class ViewAnimation {
	public int number=0;
	/**
	 * One-shot translation in pixels from (x_start, y_start) to (x_end, y_end); fill-after leaves
	 * the view at the end position.
	 */
	public void Trans(final View trns, float x_start, float x_end, float y_start,
			float y_end, int duration, int offset) {

		final TranslateAnimation trans = new TranslateAnimation(x_start, x_end,
				y_start, y_end);
		trans.setDuration(duration);
		trans.setStartOffset(offset);
		trans.setFillAfter(true);
		trns.setVisibility(View.VISIBLE);
		trns.startAnimation(trans);
	}

	/** Restarts the translation each time it ends, so it loops forever. */
	public void transloop(final View trns, float x_start, float x_end, float y_start,
			float y_end, int duration, int offset) {

		final TranslateAnimation trans = new TranslateAnimation(x_start, x_end,
				y_start, y_end);
		trans.setDuration(duration);
		trns.setVisibility(View.VISIBLE);
		trns.startAnimation(trans);
		trans.setAnimationListener(new TranslateAnimation.AnimationListener() {
			public void onAnimationEnd(Animation animation) {
				trns.startAnimation(trans);
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationStart(Animation animation) {
			}
		});
	}

	/**
	 * flagVisible 1 shows the view, 2 makes it invisible, and any other value leaves visibility
	 * alone. Without fill-after, the view goes back to its own alpha when the animation ends.
	 */
	public void alphaanimation(final View img, int duration, float from,
			float to, int flagVisible, int offset) {

		AlphaAnimation alphaanim = new AlphaAnimation(from, to);
		alphaanim.setDuration(duration);
		alphaanim.setStartOffset(offset);
		if (flagVisible == 1)
			img.setVisibility(View.VISIBLE);
		else if (flagVisible == 2)
			img.setVisibility(View.INVISIBLE);
		img.startAnimation(alphaanim);
	}

	public void scaleObject(View obj, int i, int j) {

	}

	/**
	 * Pivots are fractions of the view's own size, so 0.5, 0.5 scales the view about its centre.
	 */
	public void scaleObject(View obj, float x_start, float x_end, float y_start,
			float y_end, float x_pivote,float y_pivote, int duration, int offset) {

		ScaleAnimation scaleobj = new ScaleAnimation(x_start, x_end, y_start,
				y_end, Animation.RELATIVE_TO_SELF, x_pivote,
				Animation.RELATIVE_TO_SELF, y_pivote);
		scaleobj.setDuration(duration);
		scaleobj.setStartOffset(offset);
		obj.setVisibility(View.VISIBLE);
		obj.startAnimation(scaleobj);

	}
}
