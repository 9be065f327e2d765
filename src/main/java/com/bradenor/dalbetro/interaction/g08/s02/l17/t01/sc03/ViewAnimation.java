/*
 * Wraps Android view animations so a caller can schedule a fade, zoom, slide or fade-plus-slide on
 * a view with one call. Each call takes its own duration and start offset in milliseconds. Every
 * method makes the view visible, except alphaanimation, which does so only when asked, and starts
 * the animation right away.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t01.sc03;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {


	/**
	 * Pivot values are absolute pixels from the view's left and top, not fractions; fill-after
	 * keeps the final scale once the animation ends.
	 */
	public void scaleObject(View view,float fromX, float toX,float fromY,float toY , float pivotX,float pivotY,int animationTime,int offset){
		ScaleAnimation scale = new ScaleAnimation(fromX,toX,fromY, toY,pivotX,pivotY);
		scale.setDuration(animationTime);
		scale.setStartOffset(offset);
		scale.setFillAfter(true);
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
	 * Fade and move run on separate clocks: the fade uses offsetTime1 and durationTime1, the move
	 * offsetTime2 and durationTime2, and the view starts the whole set at once.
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
	 * viewElement 1 shows the view before it starts, 2 hides it, and any other value leaves its
	 * visibility as it is.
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
