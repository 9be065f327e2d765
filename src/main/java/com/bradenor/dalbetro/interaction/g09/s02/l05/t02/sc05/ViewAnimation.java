/*
 * Animation helpers for the intro screen: alphaTrans fades and slides a view together, and
 * scaleObject scales it about a pivot. Both start immediately with timing taken from the
 * arguments, and keep no state between calls.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l05.t02.sc05;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {

	public void alphaTrans(View view, float alphaFrom, float alphaTo, 
			float fromXDelta, float toXDelta, float fromYDelta, float toYDelta, 
			int alphaDuration, int alphaOffset, int transDuration, int transOffset){
		AlphaAnimation alpha = new AlphaAnimation(alphaFrom, alphaTo);
		alpha.setDuration(alphaDuration);
		alpha.setStartOffset(alphaOffset);
		alpha.setFillAfter(true);
		
		TranslateAnimation trans = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
		trans.setDuration(transDuration);
		
		// transOffset goes only to ViewHelper, while alpha already carries its own offset, so
		// callers pass matching values to keep the two in step.
		AnimationSet animSet = ViewHelper.createAnimationSet(trans, transOffset, true, true);
		ViewHelper.addTwoAndFill(animSet, alpha, trans, true);
		
		view.setVisibility(View.VISIBLE);
		view.startAnimation(animSet);
	}

	public void scaleObject(View object, float startScaleX, float toScaleX, float startScaleY, float toScaleY, float pX, float pY, int duration, int start){
		// Pivots are fractions of the view's own size: pX 1 holds the right edge still and pX 0
		// holds the left. start and the view go to ViewHelper before the animation starts.
		ScaleAnimation scale = new ScaleAnimation(startScaleX, toScaleX, startScaleY, toScaleY, Animation.RELATIVE_TO_SELF, pX, Animation.RELATIVE_TO_SELF, pY);
		scale.setDuration(duration);
		ViewHelper.scaleOffsetAndShow(scale, start, object, 0);
		object.startAnimation(scale);
	}

}
