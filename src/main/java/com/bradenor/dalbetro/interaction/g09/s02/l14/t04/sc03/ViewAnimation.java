/*
 * Helpers that build view animations from android.view.animation, mostly through ViewHelper, and
 * start them on a view after making it VISIBLE. scaleTranslateObject packs a translate, a scale
 * and an alpha into one AnimationSet sharing the same duration and offset, and CustomView uses it
 * to reveal the cycle circles.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l14.t04.sc03;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {

	/**
	 * Fades from alphaF to alphaT over dur ms, starting after an offset of sO ms.
	 */
	public void alphaAnimation(View v,float alphaF,float alphaT,int dur,int sO){
		AlphaAnimation alphaAnimation=new AlphaAnimation(alphaF,alphaT);
		alphaAnimation.setDuration(dur);
		alphaAnimation.setStartOffset(sO);
		ViewHelper.setAnimationFillAndStart(alphaAnimation,true, v, 0, alphaAnimation);
	}
	
	/**
	 * The alpha part uses dur and sO, while the translation uses its own dur2 and sO2, so the fade
	 * and the move can run on different timings.
	 */
	public void alphaTrans(View v,float alphaF,float alphaT,float tXF,float tXT,float tYF
			,float tYT, int dur,int sO,int dur2,int sO2) {
		AlphaAnimation alphaAnimation=ViewHelper.createViewAlphaAnimation(v, 1.0f, alphaF, alphaT);	
		alphaAnimation.setDuration(dur);
		alphaAnimation.setStartOffset(sO);
		alphaAnimation.setFillAfter(true);
		TranslateAnimation transAnimation=new TranslateAnimation(tXF,tXT, tYF, tYT);
		transAnimation.setDuration(dur2);
		AnimationSet translateAnimationSet = ViewHelper.createAnimationSet(transAnimation, sO2, true, true);
		ViewHelper.addTwoAndFill(translateAnimationSet, alphaAnimation, transAnimation, true);
		v.setVisibility(View.VISIBLE);
		v.startAnimation(translateAnimationSet);
	}
	
	/**
	 * Pivots are RELATIVE_TO_SELF, so 0.5, 0.5 means the view's centre. Translation values are
	 * pixel deltas from the laid-out position. For example, CustomView passes zero translation,
	 * scale 0→1, alpha 0→1, 500 ms and 200 ms, which grows the circle out of its centre. The set's
	 * fillAfter keeps the final frame.
	 */
	public void scaleTranslateObject(View v,float translateFromX,float translateToX,
			float translateFromY,float translateToY, float scaleFromX, 
			float scaleToX, float scaleFromY, float scaleToY, float pivotX, 
			float pivotY,float alphaFrom,float alphaTo,int duration, int StartOffset) {
		
		ScaleAnimation scaleAnimation = new ScaleAnimation(scaleFromX,scaleToX,
				scaleFromY, scaleToY,
				ScaleAnimation.RELATIVE_TO_SELF, pivotX,
				ScaleAnimation.RELATIVE_TO_SELF, pivotY);
		scaleAnimation.setDuration(duration);
		scaleAnimation.setStartOffset(StartOffset);
		scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
		
		TranslateAnimation transAnimation=new TranslateAnimation(translateFromX,translateToX, translateFromY, translateToY);
		transAnimation.setDuration(duration);
		transAnimation.setStartOffset(StartOffset);
		transAnimation.setFillAfter(true);
		
		AlphaAnimation alphaAnimation = ViewHelper.createAlphaAnimation(alphaFrom, alphaTo, duration);
		
		AnimationSet translateAnimationSet = ViewHelper.alphaOffsetAnimationSet(alphaAnimation, StartOffset, true, true);
		translateAnimationSet.addAnimation(transAnimation);
		translateAnimationSet.addAnimation(scaleAnimation);
		translateAnimationSet.addAnimation(alphaAnimation);
		translateAnimationSet.setFillAfter(true);
		
		v.setVisibility(View.VISIBLE);
		v.startAnimation(translateAnimationSet);
		
	}
	
	/**
	 * Unlike the methods above, this one targets the translationX View property through
	 * ViewHelper.playFloatWithDelay, passing the fixed values 400 and 50.
	 */
	public void transObject(View obj,float start, float end) {
		ViewHelper.playFloatWithDelay(obj, "translationX",
				new float[] { start, end }, 400, 50);
	}
}
