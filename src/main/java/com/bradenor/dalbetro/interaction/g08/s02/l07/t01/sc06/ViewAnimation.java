/*
 * Wraps view animations for fades, slides, scale-in and a scale pulse. Every method except
 * transanimation keeps the end state with fill-after. scale can chain a second, reversed scale
 * once the first ends.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l07.t01.sc06;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {

	// ************alpha animation*******************

	public void alphaanimation(View view, int duration, float start, float end,
			int visibility, int offset) {
		AlphaAnimation animation = new AlphaAnimation(start, end);
		animation.setDuration(duration);
		animation.setStartOffset(offset);
		// Fill-after keeps the end alpha, so a fade from 0 to 1 leaves the caption fully visible.
		animation.setFillAfter(true);

		if (visibility == 1) {
			view.setVisibility(View.VISIBLE);
		} else if (visibility == 2) {
			view.setVisibility(View.INVISIBLE);
		}
		view.startAnimation(animation);
	}

	public void transanimation(View view, float start_x, float end_x,
			float start_y, float end_y, int duration, int offset) {
		TranslateAnimation animation = new TranslateAnimation(start_x, end_x,
				start_y, end_y);
		animation.setDuration(duration);
		ViewHelper.setTranslateOffsetAnimation(animation, offset, true);
		view.setVisibility(View.VISIBLE);
		view.startAnimation(animation);
	}


	public void scaleanimation(View view, int duration, int offset) {
		// This constructor takes absolute pivot coordinates, so the pivot sits 0.5 px from the
		// view's top-left corner and the view grows out from that corner, from zero size to full
		// size.
		ScaleAnimation animation = new ScaleAnimation(0, 1f, 0, 1f, .5f, .5f);
		animation.setDuration(duration);
		animation.setStartOffset(offset);
		animation.setFillAfter(true);
		view.setVisibility(View.VISIBLE);
		view.startAnimation(animation);
	}

	/**
	 * Pivots here are fractions of the view's own size, so 0.5 and 0.5 is the centre.
	 */
	public void scale(final View view, final float fromXScale,
			final float toXScale, final float fromYScale, final float toYScale,
			final float pivotx, final float pivoty, int duration, int offset, int mode) {
		ScaleAnimation animation = new ScaleAnimation(fromXScale, toXScale,
				fromYScale, toYScale, Animation.RELATIVE_TO_SELF, pivotx,
				Animation.RELATIVE_TO_SELF, pivoty);
		animation.setDuration(duration);
		animation.setStartOffset(offset);
		animation.setFillAfter(true);

		view.setVisibility(View.VISIBLE);
		view.startAnimation(animation);

		// mode 1 scales back to the start size once the first scale ends
		if (mode == 1) {
			animation.setAnimationListener(new Animation.AnimationListener() {

				public void onAnimationStart(Animation animation) {
				}

				public void onAnimationRepeat(Animation animation) {
				}

				// Plays the reverse with from and to swapped, over 200 ms and with no offset. For
				// example, a pulse from 1 to 1.1 over 500 ms returns from 1.1 to 1, and fill-after
				// holds it there.
				public void onAnimationEnd(Animation animation) {
					scale(view, toXScale, fromXScale, toYScale, fromYScale,
							pivotx, pivoty, 200, 0, 2);
				}
			});
		}
	}
}
