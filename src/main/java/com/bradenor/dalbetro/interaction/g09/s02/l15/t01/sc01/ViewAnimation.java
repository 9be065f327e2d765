/*
 * Helpers that run fade, scale-with-fade and slide-with-fade animations on a view. alphaAnimation
 * and alphaTrans pass the fill and start steps to ViewHelper. alphaScaleanimation builds its set
 * itself, makes the view visible and then starts it. Durations and offsets are in milliseconds.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l15.t01.sc01;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation 
{
	public void alphaAnimation(View view,float alphaStart,float alphaEnd, int duration, int offset)
	{
		AlphaAnimation alphaAni = new AlphaAnimation(alphaStart, alphaEnd);
		alphaAni.setDuration(duration);
		alphaAni.setStartOffset(offset);
		
		// The same animation object is passed twice, once as the animation and once as the final
		// argument.
		ViewHelper.setAnimationFillAndStart(alphaAni, true, view, View.VISIBLE, alphaAni);
	}
	
	/**
	 * direction and direction2 are pivots relative to the view's own size. Because they are ints,
	 * only whole fractions fit: 0 pivots on the left or top edge, 1 on the right or bottom.
	 */
	public void alphaScaleanimation(View view, float fromXscale, float toXscale,
			float fromYscale, float toYscale, int direction, int direction2,
			float alphaStart, float alphaEnd, int duration, int offset) 
	{
		AlphaAnimation alphaAni = new AlphaAnimation(alphaStart, alphaEnd);
		alphaAni.setDuration(duration);
		alphaAni.setStartOffset(offset);
		alphaAni.setFillAfter(true);

		ScaleAnimation scaleAnimation = new ScaleAnimation(fromXscale, toXscale, fromYscale, toYscale,
				Animation.RELATIVE_TO_SELF, direction, Animation.RELATIVE_TO_SELF, direction2);
		scaleAnimation.setDuration(duration);
		scaleAnimation.setStartOffset(offset);
		scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());

		AnimationSet scaleSet = new AnimationSet(true);
		scaleSet.addAnimation(scaleAnimation);
		scaleSet.addAnimation(alphaAni);
		// Fill-after on the set keeps the view at its final scale and alpha once the animation
		// ends.
		scaleSet.setFillAfter(true);

		// The view is made visible first so that a hidden view shows its animation.
		view.setVisibility(View.VISIBLE);
		view.startAnimation(scaleSet);
	}
	
	/**
	 * The fade and the slide get separate durations and delays. The slide's delay is handed to the
	 * set helper as transOffset.
	 */
	public void alphaTrans(View view, float alphaStart, float alphaEnd,float fromXDelta,float toXDelta,float fromYDelta,float toYDelta, int alphaDuration, int alphaOffset,int transDuration, int transOffset)
	{
		AlphaAnimation alphaAni = new AlphaAnimation(alphaStart, alphaEnd);
		alphaAni.setDuration(alphaDuration);
		alphaAni.setStartOffset(alphaOffset);
		alphaAni.setFillAfter(true);
		
		TranslateAnimation translateAni = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
		translateAni.setDuration(transDuration);
		AnimationSet s = ViewHelper.createAnimationSet(translateAni, transOffset,true,true);
		ViewHelper.addTwoAndFill(s, alphaAni, translateAni, true);
		
		view.setVisibility(View.VISIBLE);
		view.startAnimation(s);
	}
}
