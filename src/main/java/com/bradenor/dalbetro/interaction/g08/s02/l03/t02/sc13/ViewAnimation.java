/*
 * Provides one-shot entrance and exit animations for views. Three of the methods take a flag that
 * selects the action, and any value they do not handle does nothing.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t02.sc13;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

public class ViewAnimation {

	public void alphaAnimation(View view, int id)
	{
		// id 1 shows the view and fades it in over 800 ms. id 2 marks it invisible and runs a 300
		// ms fade-out.
		AlphaAnimation alphaAnimation = ViewHelper.createAlphaAnimation(0, 1, 800);
		if (id == 1) {
			view.setVisibility(View.VISIBLE);
			view.startAnimation(alphaAnimation);
		}
		AlphaAnimation alphaAnimation1 = ViewHelper.createAlphaAnimation(1, 0, 300);
		if (id == 2) {
			view.setVisibility(View.INVISIBLE);
			view.startAnimation(alphaAnimation1);
		}
	}
	public void downAnimation(View img,int val)
	{
		// Slides the view down from 300 dp above its place to its layout position in 600 ms.
		TranslateAnimation animation = new TranslateAnimation(0,0,ResourceUtil.getDpAsPixelX(-300),0);	
		animation.setDuration(600);
		if (val == 1) {
			img.setVisibility(View.VISIBLE);
			img.startAnimation(animation);
		}		
	}
	public void scaleAnimation(View view,int val)
	{
		// Grows the view from zero to full size around its centre in 600 ms.
		ScaleAnimation scaleAnimation = new ScaleAnimation(0f, 1f, 0f, 1f, 
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnimation.setDuration(600);
		if (val == 1) {
			view.setVisibility(View.VISIBLE);
			view.startAnimation(scaleAnimation);
		}		
	}
	public void fadeView(View view, float from, float to, int duration)
   	{
    	// Unlike the other methods, this animates the real alpha property, so the end value stays
    	// on the view after the animator finishes.
    	ObjectAnimator fadein = ObjectAnimator.ofFloat(view, "alpha",from,to);
    	view.setVisibility(View.VISIBLE);
    	fadein.setDuration(duration);
    	fadein.start();
   	}
}
