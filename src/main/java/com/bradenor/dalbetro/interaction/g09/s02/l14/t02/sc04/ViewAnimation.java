/*
 * Provides two helpers that each make a view visible and then start an animation on it, so a
 * caller can hide a view and later have it appear through the animation. alphaTrans pairs a fade
 * with a translation in one set, and scaleObject scales a view about a pivot.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l14.t02.sc04;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {
	
	/**
	 * The translation values are absolute pixel offsets from the view's laid-out position, so
	 * callers convert dp first. The fade starts at alphaOffset and the translation at
	 * anglularOffset; callers in this package pass equal pairs.
	 */
	public void alphaTrans(View imageA, float alphaIn,float alphaOut,float translateXIn,float translateXOut,float translateYIn,float translateYOut, int alphaDuration,int alphaOffset,int translateDuration,int anglularOffset){
		AlphaAnimation alpha = ViewHelper
				.createViewAlphaAnimation(imageA,1.0f, alphaIn, alphaOut);
		alpha.setDuration(alphaDuration);
		alpha.setStartOffset(alphaOffset);
		alpha.setFillAfter(true);	
		TranslateAnimation translate = new TranslateAnimation(translateXIn,translateXOut,translateYIn,translateYOut);
		translate.setDuration(translateDuration);
		
		AnimationSet set = ViewHelper
				.translateOffsetAnimationSet(translate, anglularOffset, true, true);
		ViewHelper.addTwoAndFill(set, alpha,translate,
				true);
		imageA.setVisibility(View.VISIBLE);
		imageA.startAnimation(set);
	}
	
	/**
	 * Pivots are fractions of the view's own size, so 0.5, 0.5 scales about its centre; scaling 0
	 * to 1 on both axes grows the view from nothing.
	 */
	public void scaleObject(View imageA,float xFromValue,float xToValue,float yFromValue,float yToValue,float pivotX,float pivotY,int duration,int startOffset){
		
		ScaleAnimation animation = new ScaleAnimation(xFromValue,xToValue,yFromValue,yToValue,Animation.RELATIVE_TO_SELF,pivotX,Animation.RELATIVE_TO_SELF,pivotY);
		animation.setDuration(duration);// animation duration
		animation.setStartOffset(startOffset);
		animation.setFillAfter(true); // keep scaled after animation
		imageA.setVisibility(View.VISIBLE);
		imageA.startAnimation(animation);
		
	}

}
