/*
 * Wraps Android view animations into helpers that build alpha, translate or scale animations,
 * combine them through ViewHelper, make the view visible and start it. Each call replaces the
 * view's current animation, as startAnimation does. Translate values are pixels, and scale pivots
 * are fractions of the view's own size.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l06.t01.sc04;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {

	/*
	 * Fades the view while translating it, then shows it.
	 */

	public void alphaTrans(View view, float fromAlpha, float toAlpha,
			float fromX, float toX, float fromY, float toY, int alphaDuration,
			int alphaOffset, int translateDuration, int translateOffset) {
		AlphaAnimation alpha = new AlphaAnimation(fromAlpha, toAlpha);
		alpha.setDuration(alphaDuration);
		alpha.setStartOffset(alphaOffset);
		// Fill-after keeps the final alpha, so a fade-out leaves the view transparent instead of
		// snapping back.
		alpha.setFillAfter(true);
		TranslateAnimation translate = new TranslateAnimation(fromX, toX, fromY,
				toY);
		translate.setDuration(translateDuration);
		AnimationSet set = ViewHelper.alphaOffsetAnimationSet(translate,
				translateOffset, true, true);
		ViewHelper.addTwoAndFill(set, alpha, translate, true);
		// Visibility is set before starting, so views hidden in the layout can be seen during the
		// animation.
		view.setVisibility(View.VISIBLE);
		view.startAnimation(set);
	}

	/*
	 * Fades the view; num 1 makes it visible, num 2 invisible.
	 */

	public void alphaanimation(View view, int duration, float fromAlpha,
			float toAlpha, int num, int offset) {
		AlphaAnimation alptrans = new AlphaAnimation(fromAlpha, toAlpha);
		alptrans.setDuration(duration);
		alptrans.setStartOffset(offset);
		// Any num other than 1 or 2 leaves visibility as it is. With no fill-after, the view
		// returns to its own alpha when the fade ends.
		if (num == 1) {
			view.setVisibility(View.VISIBLE);

		} else if (num == 2) {

			view.setVisibility(View.INVISIBLE);
		}
		view.startAnimation(alptrans);
	}

	/*
	 * Scales the view around a relative pivot while fading it.
	 */

	public void scaleObject(final View view, float fromAlpha, float toAlpha,
			float x, float toX, float y, float toY, float pivotX, float pivotY,
			int duration, int offset) {

		// RELATIVE_TO_SELF pivots make 0.5, 0.5 the centre, so x going from 0 to 1 there grows the
		// view outward from its middle.
		ScaleAnimation scale = new ScaleAnimation(x, toX, y, toY,
				Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF,
				pivotY);
		scale.setDuration(duration);
		scale.setStartOffset(offset);
		// Only the scale gets the ease-in-out interpolator.
		scale.setInterpolator(new AccelerateDecelerateInterpolator());

		AlphaAnimation alpha = new AlphaAnimation(fromAlpha, toAlpha);
		alpha.setDuration(duration);
		AnimationSet set1 = ViewHelper.alphaOffsetAnimationSet(alpha, offset,
				true, true);
		ViewHelper.addTwoAndFill(set1, alpha, scale, true);
		view.setVisibility(View.VISIBLE);
		view.startAnimation(set1);

	}

	

	/**
	 * Scale-only variant, with the offset and visibility applied by ViewHelper. For example, x 0
	 * to 1, y 1 to 1 and pivot (0, 1) widen the view from its left edge while its height stays
	 * fixed.
	 */
	public void scaleObject(View view, float x, float toX,float y, float toY,float pivotX, float pivotY, int duration,int offet) {
		
		ScaleAnimation scale = new ScaleAnimation(x, toX,y, toY, Animation.RELATIVE_TO_SELF,pivotX, Animation.RELATIVE_TO_SELF, pivotY);
		scale.setDuration(duration);
		ViewHelper.scaleOffsetAndShow(scale, offet,view, View.VISIBLE);
	   
		view.startAnimation(scale);
	}

}
