/*
 * Combines scale, fade and slide animations for this screen. alphaTrans pairs a fade with a pixel
 * slide, the longer scaleObject pairs a fade with a scale about a pivot given as fractions of the
 * view's own size, and the shorter one scales only; the first two make the view VISIBLE before
 * starting.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l05.t01.sc02;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {
	public void alphaTrans(final View v,final float starttime,final float endtime,final float fromXDelta,final float toXDelta,final float fromYDelta,final float toYDelta,final int counter,final int offset,final int duration,final int delay)
	{
		//alpha animation details for v
		AlphaAnimation a = new AlphaAnimation(starttime, endtime);
		a.setDuration(counter);
		a.setStartOffset(offset);
		a.setFillAfter(true);
		//Translate animation details for v
		TranslateAnimation tr = new TranslateAnimation(fromXDelta,toXDelta,fromYDelta,toYDelta);
		tr.setDuration(duration);
		
				
		//combining translate and alpha 
		AnimationSet set = ViewHelper.alphaOffsetAnimationSet(tr, delay, true, true);
		ViewHelper.addTwoAndFill(set,a,tr, true);
		
		//playing Animations
		v.setVisibility(View.VISIBLE);
		v.startAnimation(set);
	
	}
	
	/**
	 * starttime and endtime are alpha values; the fade runs for the same duration as the scale,
	 * and the scale starts after delay ms with accelerate-decelerate easing.
	 */
	public void scaleObject(final View v,final float starttime,final float endtime,final float fromXScale,final float toXScale,final float fromYScale,final float toYScale,final float pivotXScale,final float pivotYScale,final int duration,final int delay)
	{
		// Pivots are fractions of the view's size: 0 is the left or top edge and 1 the right or
		// bottom, so pivot (0.5, 0.5) scales about the centre.
		ScaleAnimation scl = new ScaleAnimation(fromXScale, toXScale, fromYScale,toYScale,Animation.RELATIVE_TO_SELF,pivotXScale,Animation.RELATIVE_TO_SELF,pivotYScale);
		scl.setDuration(duration);
		scl.setStartOffset(delay);
		scl.setInterpolator(new AccelerateDecelerateInterpolator());
		
		AlphaAnimation a = new AlphaAnimation(starttime,endtime);
		a.setDuration(duration);
		AnimationSet set = ViewHelper.alphaOffsetAnimationSet(a, delay, true, true);
		ViewHelper.addTwoAndFill(set,a,scl,  true);
		v.setVisibility(View.VISIBLE);
		v.startAnimation(set);
		
		
	}
	
	/**
	 * Scale only, with no fade; the delay and the view are passed to ViewHelper.scaleOffsetAndShow
	 * before the scale starts.
	 */
	public void scaleObject(final View v,final float fromXScale,final float toXScale,final float fromYScale,final float toYScale,final float pivotXScale,final float pivotYScale,final int duration,final int delay)
	{
		ScaleAnimation scl = new ScaleAnimation(fromXScale, toXScale, fromYScale,toYScale,Animation.RELATIVE_TO_SELF,pivotXScale,Animation.RELATIVE_TO_SELF,pivotYScale);
		scl.setDuration(duration);
	
		ViewHelper.scaleOffsetAndShow(scl, delay, v, 0);
		v.startAnimation(scl);
	}
}
