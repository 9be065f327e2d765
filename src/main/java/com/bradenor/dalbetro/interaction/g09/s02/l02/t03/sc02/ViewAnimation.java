/*
 * Wraps Android view animations in single calls for the screen views. One call fades and moves a
 * view, another scales, moves and fades it, and a third animates its horizontal translation. The
 * first two make the view visible before they start, so views hidden in the layout appear once
 * animated, and they hold the end state with fill-after.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l02.t03.sc02;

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
	 * offset delays only the alpha part, while off goes to ViewHelper along with the translate;
	 * duration1 and duration2 time the fade and the move separately. For example, alphaTrans(v, 0,
	 * 1, 0, 0, 0, 0, 800, 5000, 800, 5000) fades v in over 800 ms after 5 s without moving it.
	 */
	public void alphaTrans(View view,float alphaFrom ,float alphaTo,final float startX ,final float endX,final float startY,final float endY, final int duration1,final int offset,final int duration2,final int off){
		
		AlphaAnimation a = ViewHelper.createViewAlphaAnimation(view,1,alphaFrom,alphaTo);
		a.setDuration(duration1);
		a.setStartOffset(offset);
		a.setFillAfter(true);
		
		TranslateAnimation animation = new TranslateAnimation(startX,endX,startY,endY);
		animation.setDuration(duration2); 
		AnimationSet set = ViewHelper.alphaOffsetAnimationSet(animation, off, true, true);
		ViewHelper.addTwoAndFill(set,a, animation, true);
		view.setVisibility(View.VISIBLE);
		view.startAnimation(set);
		
	}
	
	/**
	 * Whatever their names, the four position arguments reach TranslateAnimation in fromX, toX,
	 * fromY, toY order. initialS/finalS and initial/last are the x and y scale ranges, pivoted at
	 * fractions divisor and divisor2 of the view's own size. duration is the start offset shared
	 * by the move and the scale, and scaleDuration is their length.
	 */
	public void scaleTranslateObject(final View view,final float leftTo,final float topTo,final float leftFrom,final float topFrom,float initialS,float finalS,float initial,float last,float divisor,float divisor2,final float alphaFrom,final float alphaTo,final int scaleDuration,final int duration ){
		
		ScaleAnimation scale = new ScaleAnimation(initialS ,finalS,initial,last , Animation.RELATIVE_TO_SELF, divisor, Animation.RELATIVE_TO_SELF, divisor2);
		scale.setDuration(scaleDuration); 
		scale.setStartOffset(duration);
		scale.setInterpolator(new AccelerateDecelerateInterpolator());
		
		TranslateAnimation animation = new TranslateAnimation(leftTo,topTo,leftFrom,topFrom);
		animation.setDuration(scaleDuration);
		animation.setStartOffset(duration);
		animation.setFillAfter(true);
		
		AlphaAnimation alpha = ViewHelper.createAlphaAnimation(alphaFrom, alphaTo, scaleDuration);
		
		AnimationSet set = ViewHelper.alphaOffsetAnimationSet(alpha,duration, true, true);
		set.addAnimation(animation);
		set.addAnimation(scale);
		set.addAnimation(alpha);
		// Fill-after on the set keeps the final scale and position once it ends.
		set.setFillAfter(true);
		view.setVisibility(View.VISIBLE);
		view.startAnimation(set);
		
	}

	/**
	 * Passes the translationX property name and the from/to pixel pair to ViewHelper, with 400 and
	 * 50 as its timing arguments.
	 */
	public void transObject(View view,float from,float to){
		ViewHelper.playFloatWithDelay(view, "translationX", new float[]{from,to}, 400, 50);
	}
}
