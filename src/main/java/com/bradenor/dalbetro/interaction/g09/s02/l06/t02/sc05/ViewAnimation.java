/*
 * Provides this screen's two animation helpers: a combined fade and slide, and a scale with a
 * delayed start.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l06.t02.sc05;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {
	
	
	/**
	 * The alpha part takes its offset and fill-after directly, while translateOffset goes to
	 * ViewHelper.createAnimationSet. Deltas are in pixels, and the view is made visible before the
	 * animation starts.
	 */
	public void alphaTrans(View targetView, float fromAlpha, float toAlpha, float fromXDelta, float toXDelta, float fromYDelta, float toYDelta, int alphaDuration, int alphaOffset, int translateDuration, int translateOffset) {
		
		AlphaAnimation alphaAnimation = new AlphaAnimation(fromAlpha, toAlpha);
		alphaAnimation.setDuration(alphaDuration);
		alphaAnimation.setStartOffset(alphaOffset);
		alphaAnimation.setFillAfter(true);

		TranslateAnimation translateAnimation = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
		translateAnimation.setDuration(translateDuration);

		AnimationSet animationSet = ViewHelper.createAnimationSet(translateAnimation,translateOffset, true, true);
		ViewHelper.addTwoAndFill(animationSet, alphaAnimation,translateAnimation, true);
		targetView.setVisibility(View.VISIBLE);
		targetView.startAnimation(animationSet);
	}

	public void scaleObject(View targetObj, float fromXScale, float toXScale, float pivotX, float toYScale, float pivotY, float pivotYScale, int duration, int startOffSet)
	{

		// Arguments map by position. The third parameter is the starting Y scale, and the fifth
		// and sixth are the pivot X and pivot Y as fractions of the view's own size. So (1, 1, 0,
		// 1, 0, 0) grows Y from 0 to 1 from the top-left corner.
		ScaleAnimation scaleAnimation = new ScaleAnimation(fromXScale, toXScale, pivotX, toYScale, Animation.RELATIVE_TO_SELF, pivotY, Animation.RELATIVE_TO_SELF, pivotYScale);
		scaleAnimation.setDuration(duration);
		// The offset and the view go to ViewHelper.scaleOffsetAndShow before the animation is
		// started on the view.
		ViewHelper.scaleOffsetAndShow(scaleAnimation, startOffSet, targetObj, 0);
		targetObj.startAnimation(scaleAnimation);
	}
	

}
