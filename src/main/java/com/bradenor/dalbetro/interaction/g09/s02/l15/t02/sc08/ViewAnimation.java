/*
 * Builds and starts view-animation sets that combine fades, translations and scalings on a single
 * View, plus one property-animator slide along X. Each set-based method configures its child
 * animations first, then calls setVisibility(View.VISIBLE) on the view and starts the combined
 * set. The calls keep the end state through fill-after flags, so the view keeps its last alpha,
 * position or size. The class holds no state, so callers may reuse one instance for any number of
 * views.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l15.t02.sc08;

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
	 * The alpha part uses duration and animationDelay, while the translation uses duration2 and
	 * the set uses startDelay2, so the fade and the move can run on different timings.
	 */
	public void alphaTrans(View viewObj, float start, float end,
			float fromX, float toX, float fromY, float toY,
			int duration, int animationDelay, int duration2, int startDelay2) {
		AlphaAnimation alpha = ViewHelper.createViewAlphaAnimation(viewObj, 1.0f, start, end);
		alpha.setDuration(duration);
		alpha.setStartOffset(animationDelay);
		alpha.setFillAfter(true);
		TranslateAnimation trans = new TranslateAnimation(fromX, toX, fromY, toY);
		trans.setDuration(duration2);
		AnimationSet animSet = ViewHelper.createAnimationSet(trans, startDelay2, true, true);
		ViewHelper.addTwoAndFill(animSet, alpha, trans, true);
		// The view is made visible before starting, so a view hidden with GONE or INVISIBLE still
		// shows the animation.
		viewObj.setVisibility(View.VISIBLE);
		viewObj.startAnimation(animSet);
	}
	
	
     /**
      * Scale and translation share one duration and startDelay; only the scale eases in and out.
      */
     public void scaleTranslateObject(View objectname, float translateStartX,
   		  float translateEndX, float translateStartY, float translateEndY,
   		  float scaleStartX, float scaleEndX, float scalestartY,
   		  float scaleEndY, float scaleXOrigin, float scaleYOrigin, float startAlpha,
   		  float endAlpha, int duration, int startDelay) {
   	  // The origins are fractions of the view's own size, so 0.5 and 0.5 scale about its centre.
   	  ScaleAnimation scaleAn = new ScaleAnimation(scaleStartX, scaleEndX,
   			  scalestartY, scaleEndY, Animation.RELATIVE_TO_SELF, scaleXOrigin,
   			  Animation.RELATIVE_TO_SELF, scaleYOrigin);
   	  scaleAn.setDuration(duration);
   	  scaleAn.setStartOffset(startDelay);
   	  scaleAn.setInterpolator(new AccelerateDecelerateInterpolator());
   	  TranslateAnimation trAn = new TranslateAnimation(translateStartX,
   			  translateEndX, translateStartY, translateEndY);
   	  trAn.setDuration(duration);
   	  trAn.setStartOffset(startDelay);
   	  // Fill-after keeps the view at translateEnd when the set ends, instead of snapping back.
   	  trAn.setFillAfter(true);
   	  AlphaAnimation all = ViewHelper.createAlphaAnimation(startAlpha, endAlpha, (long)duration);
   	  AnimationSet offsetAnimationSet = ViewHelper.createAnimationSet(all, startDelay, true, true);
   	  offsetAnimationSet.addAnimation(trAn);
   	  offsetAnimationSet.addAnimation(scaleAn);
   	  offsetAnimationSet.addAnimation(all);
   	  offsetAnimationSet.setFillAfter(true);
   	  objectname.setVisibility(View.VISIBLE);
   	  objectname.startAnimation(offsetAnimationSet);
     }
     /**
      * Animates the translationX property from translateXStart to translateXEnd, with the fixed
      * values 400 and 50 passed to the helper.
      */
     public void transObject(View objectName, float translateXStart, float translateXEnd){
   	  ViewHelper.playFloatWithDelay(objectName, "translationX", new float[]{translateXStart,translateXEnd}, 400, 50);
     }
	
	
}
