/*
 * Combines a fade and a translation into one AnimationSet through ViewHelper and starts it on a
 * view. The view is made visible first, so views hidden with INVISIBLE reappear. CustomView and
 * ClickListener use alphaTrans for every intro and step animation.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l06.t03.sc06;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {

	
	public void alphaTrans(final View imageView, final float start, final float end,final float l, final float r,final float t, final float b, final int repeatcount,
			final int duration,final int first, final int second){
		// Parameters are used differently from their names: repeatcount is the fade duration,
		// duration its start offset, first the slide duration, and second is passed to
		// createAnimationSet.
		AlphaAnimation alpha = new AlphaAnimation(start, end);
		alpha.setDuration(repeatcount);
		alpha.setStartOffset(duration);
		// Fill after keeps the view at the end alpha instead of snapping back.
		alpha.setFillAfter(true);
		
		TranslateAnimation tranlate = new TranslateAnimation(l, r, t, b);
		tranlate.setDuration(first);
		AnimationSet animset = ViewHelper.createAnimationSet(tranlate, second, true, true);
		ViewHelper.addTwoAndFill(animset, alpha, tranlate, true);
		imageView.setVisibility(View.VISIBLE);
		imageView.startAnimation(animset);
		
	}
	/**
	 * Works like alphaTrans, except the slide reuses the fade duration and the fade offset goes to
	 * createAnimationSet; its listener does nothing.
	 */
	public void textAnimation(final View imageView, final float start, final float end,final float l, final float r,final float t, final float b, final int repeatcount,
			final int duration){
		AlphaAnimation alpha = new AlphaAnimation(start, end);
		alpha.setDuration(repeatcount);
		alpha.setStartOffset(duration);
		alpha.setFillAfter(true);
		
		TranslateAnimation tranlate = new TranslateAnimation(l, r, t, b);
		tranlate.setDuration(repeatcount);
		AnimationSet animset = ViewHelper.createAnimationSet(tranlate, duration, true, true);
		ViewHelper.addTwoAndFill(animset, alpha, tranlate, true);
		imageView.setVisibility(View.VISIBLE);
		imageView.startAnimation(animset);
		
		animset.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				
			}
		});
		
		
	}

	public void transObject(View arrow,final float f, final float k,String name){

		// Packs the two values into the array playFloatWithDelay takes, with the fixed arguments
		// 500 and 500.
		float y[] = new float[2];
		 y[0]=f;
		 y[1]=k;
		ViewHelper.playFloatWithDelay(arrow,name,y, 500,500);
	}
}
