/*
 * Starts view animations for the sc21 screen: one method combines a slide and a fade with separate
 * timings, and two fade methods also set the view's visibility. Visibility is set before each
 * animation starts, so views can be hidden or revealed in place.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t02.sc21;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {
	
	/**
	 * Translate and alpha animation combined 
	 * @param view
	 * @param fromAlpha
	 * @param toAlpha
	 * @param fromXValue
	 * @param toXValue
	 * @param fromYValue
	 * @param toYValue
	 * @param alphaDuration
	 * @param alphaOffset
	 * @param translateDuration
	 * @param translateOffset
	 */
	public void alphaTrans(View view,float fromAlpha,float toAlpha,
			float fromXValue,float toXValue,float fromYValue,float toYValue,
			int alphaDuration,int alphaOffset,int translateDuration,int translateOffset){
		// The alpha holds its end value through fillAfter, and its offset and duration are
		// independent of the translate's; for example, airText's fade-out waits 200 ms while its
		// translate has no wait.
		AlphaAnimation alphaAnim = new AlphaAnimation(fromAlpha, toAlpha);
		alphaAnim.setDuration(alphaDuration);
		alphaAnim.setStartOffset(alphaOffset);
		alphaAnim.setFillAfter(true);
		
		TranslateAnimation transAnim = new TranslateAnimation(fromXValue, toXValue, fromYValue, toYValue);
		transAnim.setDuration(translateDuration);
		AnimationSet animset = ViewHelper.createAnimationSet(transAnim, translateOffset, true, true);
		ViewHelper.addTwoAndFill(animset, alphaAnim, transAnim, true);
		// The view is forced visible so that one hidden earlier by code 2 can animate in again.
		view.setVisibility(View.VISIBLE);
		view.startAnimation(animset);
	}
	
	
	
	// code 1 shows the view, code 2 hides it
	public void alphaanimation(View view,int durationOfAnim,float fromAlpha,float toAlpha,int code,int offset)
	{
		AlphaAnimation alphaAnimation = new AlphaAnimation(fromAlpha,toAlpha); 
		// The bounce interpolator is the only difference from alphaanimations; the alpha bounces
		// as it nears its end value.
		alphaAnimation.setInterpolator(new BounceInterpolator());
		alphaAnimation.setDuration(durationOfAnim);
		alphaAnimation.setStartOffset(offset);	
		if(code==1){
			view.setVisibility(View.VISIBLE);
			
		}
		else if(code==2)
		{
			// The view is made invisible before the fade starts. A parent still draws a child that
			// has an animation attached, so the fade-out plays and the view stays hidden
			// afterwards. Without fillAfter, a code 1 view returns to its own alpha after the run,
			// and other codes leave visibility unchanged.
			view.setVisibility(View.INVISIBLE);
		}
		view.startAnimation(alphaAnimation);
	
		
	}
	
	// code 1 shows the view, code 2 hides it
	public void alphaanimations(View view,int durationOfAnim,float fromAlpha,float toAlpha,int code,int offset)
	{
		AlphaAnimation alphaAnimation = new AlphaAnimation(fromAlpha,toAlpha); 
		alphaAnimation.setDuration(durationOfAnim);
		alphaAnimation.setStartOffset(offset);	
		if(code==1){
			view.setVisibility(View.VISIBLE);
			
		}
		else if(code==2)
		{
			// This behaves like alphaanimation without the bounce: the fade-out still draws while
			// animating, and the view stays hidden afterwards.
			view.setVisibility(View.INVISIBLE);
		}
		view.startAnimation(alphaAnimation);
	
		
	}
}
