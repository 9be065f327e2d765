/*
 * Wraps Android view animations: alpha, scale with a fixed or chosen pivot, and translate. Each
 * method builds one animation, sets its duration and start delay in milliseconds, sets the view's
 * visibility at once and starts the animation on the view. Because visibility changes before the
 * delay runs out, a caller that wants the view hidden until then must rely on the animation's own
 * starting values.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t01.sc15;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {

	/**
	 * fillAfter never reaches the animation. A value of 1 makes the view VISIBLE now, 2 makes it
	 * INVISIBLE, and any other value leaves visibility unchanged. Without setFillAfter, the view
	 * goes back to its own alpha when the animation ends.
	 */
	public void alphaanimation(View view, int duration, float aplha1,
			float aplha2, int fillAfter, int animateTime) {
		AlphaAnimation animationObj = new AlphaAnimation(aplha1, aplha2);
		animationObj.setDuration(duration);
		animationObj.setStartOffset(animateTime);
		if (fillAfter == 1) {
			view.setVisibility(View.VISIBLE);
		} else if (fillAfter == 2) {
			view.setVisibility(View.INVISIBLE);
		}
		view.startAnimation(animationObj);
	}

	/**
	 * The pivot is fixed at the bottom-right corner (1.0, 1.0 relative to the view). Unlike
	 * alphaanimation, the delay is applied through ViewHelper.
	 */
	public void scaleanimation(View view, float xfrom, float xto, float yfrom,
			float yto, int timeDura, int animatetime) {
		ScaleAnimation animation4 = null;

		animation4 = new ScaleAnimation(xfrom, xto, yfrom, yto,
				Animation.RELATIVE_TO_SELF, 1.00f, Animation.RELATIVE_TO_SELF,
				1.00f);

		animation4.setDuration(timeDura);
		ViewHelper.setAnimationStartOffset(animation4, animatetime, true);
		view.setVisibility(View.VISIBLE);
		view.startAnimation(animation4);
	}

	/**
	 * The four-argument TranslateAnimation takes absolute pixel offsets from the view's laid-out
	 * position.
	 */
	public void transanimation(View view, float xfrom, float xto, float yfrom,
			float yto, int timeDura, int animatetime) {
		TranslateAnimation transAnimation = new TranslateAnimation(xfrom, xto,
				yfrom, yto);
		transAnimation.setDuration(timeDura);
		ViewHelper.setAnimationStartOffset(transAnimation, animatetime, true);
		view.setVisibility(View.VISIBLE);
		view.startAnimation(transAnimation);
	}

	/**
	 * pivotX and pivotY are fractions of the view's own size: 0 is the left or top edge and 1 is
	 * the right or bottom. For example, yfrom 0, yto 1 and pivotY 0 grow the view downward from
	 * its top. setFillAfter keeps the final scale once the animation ends.
	 */
	public void scaleObject(View view, float xfrom, float xto, float yfrom,
			float yto, float pivotX, float pivotY, int timeDura, int animatetime) {
		ScaleAnimation animation4 = null;
		animation4 = new ScaleAnimation(xfrom, xto, yfrom, yto,
				Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF,
				pivotY);
		animation4.setFillAfter(true);
		animation4.setDuration(timeDura);
		animation4.setStartOffset(animatetime);
		view.setVisibility(View.VISIBLE);
		view.startAnimation(animation4);
	}
}
