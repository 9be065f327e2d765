/*
 * Builds combined view animations, either alpha with scale or alpha with translation. Each method
 * makes the view visible first and keeps its final state after playing.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l02.t01.sc01;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {
	/**
	 * Because of RELATIVE_TO_SELF, the pivots are fractions of the view's own size, so pvX 1
	 * pivots on the right edge. Alpha and scale share the same duration and offset.
	 */
	public void alphaScaleanimation(View s, float fx, float by, float fy,
			float ty, int pvX, int pvY, float fa, float ta, int duration,
			int offset) {

		AlphaAnimation alphaAnimation = new AlphaAnimation(fa, ta);
		alphaAnimation.setDuration(duration);
		alphaAnimation.setStartOffset(offset);
		alphaAnimation.setFillAfter(true);

		ScaleAnimation scaleAnimation = new ScaleAnimation(fx, by, fy, ty,
				Animation.RELATIVE_TO_SELF, pvX, Animation.RELATIVE_TO_SELF,
				pvY);
		scaleAnimation.setDuration(duration);
		scaleAnimation.setStartOffset(offset);
		scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
		AnimationSet set = new AnimationSet(true);
		set.addAnimation(scaleAnimation);
		set.addAnimation(alphaAnimation);
		set.setFillAfter(true);

		s.setVisibility(View.VISIBLE);
		s.startAnimation(set);

	}

	/**
	 * Go by the code, not the names: fx and by are the alpha start and end, fy and ty the X
	 * translation, and fa and ta the Y translation, in pixels. The translation has its own
	 * duration and delay, transDur and transOff, separate from the alpha timing.
	 */
	public void alphaTrans(View s, float fx, float by, float fy, float ty,
			float fa, float ta, int duration, int offset, int transDur,
			int transOff) {

		AlphaAnimation alphaAnimation = new AlphaAnimation(fx, by);
		alphaAnimation.setDuration(duration);
		alphaAnimation.setStartOffset(offset);
		alphaAnimation.setFillAfter(true);

		TranslateAnimation transAnimation = new TranslateAnimation(fy, ty, fa,
				ta);
		transAnimation.setDuration(transDur);
		AnimationSet animationSet = ViewHelper.translateOffsetAnimationSet(
				transAnimation, transOff, true, true);

		ViewHelper.addTwoAndFill(animationSet, alphaAnimation,
				transAnimation, true);

		s.setVisibility(View.VISIBLE);
		s.startAnimation(animationSet);

	}
}
