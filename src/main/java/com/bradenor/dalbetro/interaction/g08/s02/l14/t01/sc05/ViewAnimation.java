/*
 * Collects view-animation helpers used by the sc05 quiz listener: fade-and-slide, plain fade,
 * scale, a horizontal property slide and a looping fade-then-rise. Each call overwrites the alpha
 * and scale fields, so they hold only the most recent animation of that kind.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l14.t01.sc05;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

public class ViewAnimation {
	public AlphaAnimation alpha,alpha1;
	public ScaleAnimation scale;
	public TranslateAnimation translate,translate1;

	/**
	 * Hands ViewHelper the translationX property with a start of 0 and an end of 240dp, over
	 * 500ms.
	 */
	public void Translate(View drop){
		ViewHelper.playFloatWithDuration(drop, "translationX", new float[]{0f,ResourceUtil.getDpAsPixelX(240)}, 500);
	}
	
	public void alphaTrans(final View view,float alpha1,float alpha2,float x,float x1,float y,float y1,
			int adur,int aofs,int tdur,int tofs)
	{
		alpha = new AlphaAnimation(alpha1, alpha2);
		alpha.setDuration(adur);
		alpha.setStartOffset(aofs);
		alpha.setFillAfter(true);
		// This local translate1 shadows the field, which stays untouched here. The alpha keeps its
		// end state through setFillAfter.
		TranslateAnimation translate1 = new TranslateAnimation(x, x1, y, y1);
		translate1.setDuration(tdur);
		AnimationSet set = ViewHelper.createAnimationSet(translate1, tofs, true, true);
		ViewHelper.addTwoAndFill(set,alpha, translate1, true);
		view.setVisibility(View.VISIBLE);
		view.startAnimation(set);	
		
	}
	/**
	 * i picks the visibility set before the fade starts: 1 makes the view visible, 2 makes it
	 * invisible, and any other value leaves it as it is.
	 */
	public void alphaanimation(final View view,int dur,float a,float b,int i,int soff){
		alpha = new AlphaAnimation(a, b);
		alpha.setDuration(dur);
		alpha.setStartOffset(soff);
		if(i==1)
			view.setVisibility(View.VISIBLE);
		else if(i==2)
			view.setVisibility(View.INVISIBLE);
		view.startAnimation(alpha);
	}
	
	
	// fades the view in, then moves it up, and repeats both endlessly
	public void bubbleAnimation(final View v,int dur,int soff,final int soff1)
	{
		final AlphaAnimation alpha1 = new AlphaAnimation(0,1);
		alpha1.setDuration(dur);
		alpha1.setStartOffset(soff);
		alpha1.setFillAfter(true);

		final TranslateAnimation translate1 = new TranslateAnimation(0, 0, 0, ResourceUtil.getDpAsPixelX(-20));
		translate1.setDuration(700);
		translate1.setFillAfter(true);

		// Each listener restarts the other's animation, so the cycle continues until the view's
		// animation is cleared or replaced. alpha1 keeps its soff offset, so every cycle waits
		// soff ms before fading.
		v.startAnimation(alpha1);
		alpha1.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				v.startAnimation(translate1);

			}
		});
		translate1.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				v.startAnimation(alpha1);

			}
		});
	}

	/**
	 * Scales X from a to b and Y from c to d around pivot (e, f), given as fractions of the view's
	 * size. The animation is stored in the scale field, replacing any earlier one.
	 */
	public void scaleObject(final View view,float a,float b,float c,float d,float e,float f,int dur,int soff){
		scale = new ScaleAnimation(a, b, c, d, Animation.RELATIVE_TO_SELF, e, Animation.RELATIVE_TO_SELF, f);
		scale.setDuration(dur);
		scale.setStartOffset(soff);
		view.setVisibility(View.VISIBLE);
		view.startAnimation(scale);
	}
}
