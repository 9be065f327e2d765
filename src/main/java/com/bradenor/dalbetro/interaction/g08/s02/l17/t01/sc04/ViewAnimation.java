/*
 * Gives a caller one-call fades, zooms, slides and fade-plus-slides on a view, each with its own
 * duration and start offset in milliseconds. Each method makes the view visible, except
 * alphaanimation, which does so only when asked, and starts the animation at once.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t01.sc04;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {
	/**
	 * Pivots here are fractions of the view's own size, so 0.5 means its centre; with no
	 * fill-after, the view returns to its normal scale when the animation ends.
	 */
	public void scaleObject(View view,float fromXScale ,float toXScale,float  fromYScale,float toYScale,float  pivotXValue,float pivotYValue,int duration, int offset){
		ScaleAnimation scale = new ScaleAnimation(fromXScale,toXScale,fromYScale, toYScale,Animation.RELATIVE_TO_SELF,pivotXValue, Animation.RELATIVE_TO_SELF, pivotYValue);
		scale.setDuration(duration);
		scale.setStartOffset(offset);
		view.setVisibility(View.VISIBLE);
		view.startAnimation(scale);  
	}
	public void transanimation(View view,float fromXDelta,float toXDelta,float fromYDelta ,float toYDelta,int durationTime,int offsetTime){
		TranslateAnimation anim = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta,toYDelta);
		anim.setDuration(durationTime);
		ViewHelper.setAnimationOffset(anim, offsetTime, true);
		view.setVisibility(View.VISIBLE);
		view.startAnimation(anim);
	}
	/**
	 * The fade runs from offsetTime1 for durationTime1 and the move from offsetTime2 for
	 * durationTime2, and the view starts the set as a single animation.
	 */
	public void alphaTrans(View view,float fromAlpha, float toAlpha,float fromXDelta,float toXDelta,float fromYDelta , float toYDelta,int durationTime1,int offsetTime1,int durationTime2,int offsetTime2){
		AlphaAnimation animate = new AlphaAnimation(fromAlpha, toAlpha);
		animate.setDuration(durationTime1);
		animate.setStartOffset(offsetTime1);
		TranslateAnimation anim = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta,toYDelta);
		anim.setDuration(durationTime2);
		// builds a set holding the fade, with the move's start offset applied
		AnimationSet set=ViewHelper.createOffsetAnimationSet(anim, offsetTime2, true, animate);
		set.addAnimation(anim);
		view.setVisibility(View.VISIBLE);
		view.startAnimation(set);
	}
	/**
	 * viewElement 1 shows the view before it starts, 2 hides it, and other values leave its
	 * visibility unchanged.
	 */
	public void alphaanimation(View view,int animationTime,float start,float end,int viewElement,int offset){
		AlphaAnimation animate = new AlphaAnimation(start, end);
		animate.setDuration(animationTime);
		animate.setStartOffset(offset);
		if(viewElement==1)
			view.setVisibility(View.VISIBLE);
		else if(viewElement==2)
			view.setVisibility(View.INVISIBLE);
		view.startAnimation(animate);
	}
}
