/*
 * Animation helpers for the tile screen. They provide a combined fade-and-slide, a plain fade with
 * an optional visibility change, and two scales about a pivot that differ in how offset and
 * visibility are applied. Each starts on the view at once, and no state is kept between calls.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l05.t02.sc06;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {

	public ViewAnimation(){}
	/**
	 * Used for tile lifts, panel slides and label entrances; alpha carries its own offset, while
	 * transOffset is passed only to ViewHelper.
	 */
	public void alphaTrans(View view, float alphaFrom, float alphaTo, 
			float fromXDelta, float toXDelta, float fromYDelta, float toYDelta, 
			int alphaDuration, int alphaOffset, int transDuration, int transOffset){
		AlphaAnimation alpha = new AlphaAnimation(alphaFrom, alphaTo);
		alpha.setDuration(alphaDuration);
		alpha.setStartOffset(alphaOffset);
		alpha.setFillAfter(true);
		
		TranslateAnimation trans = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
		trans.setDuration(transDuration);
		
		AnimationSet animSet = ViewHelper.createAnimationSet(trans, transOffset,
                true, true);
		ViewHelper.addTwoAndFill(animSet, alpha, 
				trans, true);
		view.setVisibility(View.VISIBLE);
		view.startAnimation(animSet);
	}
	
	/**
	 * visibles 1 shows the view, 2 hides it, and any other value leaves it unchanged. The fade has
	 * no fill-after, so the view's own alpha returns after it ends.
	 */
	public void alphaanimation(View view, int duration, float alpha, float alphasec,int visibles , int alphaOffset){
		AlphaAnimation animation = new AlphaAnimation(alpha,alphasec);
		animation.setDuration(duration);
		animation.setStartOffset(alphaOffset);
		if(visibles==1)
		view.setVisibility(View.VISIBLE);
		else if(visibles==2)
		view.setVisibility(View.INVISIBLE);
		view.startAnimation(animation);
	}

	public void scaleObject(View object, float startScaleX, float toScaleX, float startScaleY, float toScaleY, float pX, float pY, int duration, int start){
		ScaleAnimation scale = new ScaleAnimation(startScaleX, toScaleX, startScaleY, toScaleY, Animation.RELATIVE_TO_SELF, pX, Animation.RELATIVE_TO_SELF, pY);
		scale.setDuration(duration);
		// Offset and visibility are left to ViewHelper here, unlike in scaleObjects.
		ViewHelper.scaleOffsetAndShow(scale, start, object, 0);
		object.startAnimation(scale);
	}

	/**
	 * Sets the offset and visibility itself and eases with a bounce interpolator, so the view
	 * bounces as it reaches toScale.
	 */
	public void scaleObjects(View object, float startScaleX, float toScaleX, float startScaleY, float toScaleY, float pX, float pY, int duration, int start){
		ScaleAnimation scale = new ScaleAnimation(startScaleX, toScaleX, startScaleY, toScaleY, Animation.RELATIVE_TO_SELF, pX, Animation.RELATIVE_TO_SELF, pY);
		scale.setDuration(duration);
		scale.setStartOffset(start);
		scale.setInterpolator(new BounceInterpolator());
		object.setVisibility(View.VISIBLE);
		object.startAnimation(scale);
	}
}
