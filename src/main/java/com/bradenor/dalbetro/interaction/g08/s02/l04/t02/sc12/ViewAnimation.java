/*
 * Wraps the Android view animations into one-call helpers. Each helper builds an animation, sets
 * its duration and offset, fixes the view's visibility and starts the animation on that view.
 * transanimation slides, alphaanimation fades and scaleObject enlarges. No state is held between
 * calls, so one instance serves every view on the screen.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t02.sc12;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {

	/**
	 * The deltas are pixels from the view's laid-out position. The delay is handed to
	 * ViewHelper.offsetAndCreateSet, and the view is made visible before the animation starts.
	 */
	public void transanimation(View view, float x1, float x2, float y1, float y2, int time, int delay){
		TranslateAnimation translateAnimation = new TranslateAnimation(x1, x2, y1, y2);
		translateAnimation.setDuration(time);
		ViewHelper.offsetAndCreateSet(translateAnimation, delay, true);
		view.setVisibility(View.VISIBLE);
		view.startAnimation(translateAnimation);
	}
	
	/**
	 * Grows the view from 1.0 to 1.2 on both axes, pivoting on its top-left corner, after
	 * startoffset ms.
	 */
	public void scaleObject(View view, int startoffset){
   		ScaleAnimation scaleAnimation0 = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f);
   		ViewHelper.setScaleAnimationDuration(scaleAnimation0, 600L);
   		scaleAnimation0.setStartOffset(startoffset);
   		ScaleAnimation scaleAnimation1 = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f);
		scaleAnimation1.setDuration(600);
		scaleAnimation1.setInterpolator(new AccelerateDecelerateInterpolator());
		TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -40);
		translateAnimation.setDuration(400);
		AnimationSet animationSet = new AnimationSet(true);
		animationSet.addAnimation(scaleAnimation0);
		animationSet.addAnimation(translateAnimation);
	    view.startAnimation(scaleAnimation0);
	}
	
	/**
	 * time and startoffset are in milliseconds, and alpha runs from 0.0 (transparent) to 1.0
	 * (opaque).
	 */
	public void alphaanimation(View view, int time, float startAlpha, float endAlpha, int visibility, int startoffset){
		AlphaAnimation alphaAnimation = new AlphaAnimation(startAlpha, endAlpha);
		alphaAnimation.setDuration(time);
		alphaAnimation.setStartOffset(startoffset);
		// 1 shows the view before animating, 2 hides it; other values leave it as it is
		if(visibility==1)
			view.setVisibility(View.VISIBLE);
		else if(visibility==2)
			view.setVisibility(View.INVISIBLE);
		view.startAnimation(alphaAnimation);
	}
	
}
