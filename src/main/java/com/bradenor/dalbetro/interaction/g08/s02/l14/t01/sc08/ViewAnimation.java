/*
 * Wraps the animations this screen uses: a property slide along X, a combined fade-and-slide set,
 * a one-shot fade with a visibility code, an endless fade-and-rise loop for bubbles, and a scale.
 * Each call builds new Animation objects, and the public fields only keep the most recent ones
 * assigned to them.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l14.t01.sc08;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

public class ViewAnimation
{
	public AlphaAnimation alpha, alpha1;
	public TranslateAnimation translate, translate1;
	public ScaleAnimation scale;

	/**
	 * Slides the view from 0 to 240 dp on translationX over 500 ms.
	 */
	public void Translate(final View view)
	{
		ViewHelper.playFloatWithDuration(view, "translationX", new float[]{0, ResourceUtil.getDpAsPixelX(240)}, 500);
	}
	
	public void alphaTrans(View view, 
							float alphaFro,
							float alphaTo,
							float fromXDel, 
							float toXDel, 
							float fromYDel, 
							float toYDel,
							int alphaDuration,
							int alphaOffset,
							int translateDuration,
							int translateOffset)
	{
		alpha = new AlphaAnimation(alphaFro, alphaTo);
		alpha.setDuration(alphaDuration);
		alpha.setStartOffset(alphaOffset);
		alpha.setFillAfter(true);

		TranslateAnimation translate = new TranslateAnimation(fromXDel, toXDel, fromYDel, toYDel);
		translate.setDuration(translateDuration);

		AnimationSet aniSet=ViewHelper.createAnimationSet(translate,translateOffset, true, true);
		ViewHelper.addTwoAndFill(aniSet, alpha, translate, true);
		// The view is made visible first so the set is drawn from its first frame.
		view.setVisibility(View.VISIBLE);
		view.startAnimation(aniSet);
	}

	/**
	 * visibility 1 shows the view, 2 hides it, and any other value leaves it unchanged before the
	 * fade; without fillAfter the view returns to its own alpha when the fade ends.
	 */
	public void alphaanimation(View view, int duration, float from, float to, int visibility, int offset)
	{
		alpha = new AlphaAnimation(from, to);
		alpha.setDuration(duration);
		alpha.setStartOffset(offset);
		
		if (visibility == 1)
		{
			view.setVisibility(View.VISIBLE);
		}
		else if (visibility == 2)
		{
			view.setVisibility(View.INVISIBLE);
		}
		view.startAnimation(alpha);
	}
	
	/**
	 * Fades the view in after alphaOffset, then raises it 20 dp over 700 ms, and each animation's
	 * end starts the other. The offset applies on every restart, so for image[3] (360, 400) one
	 * cycle takes 400 + 360 + 700 = 1460 ms.
	 */
	public void bubbleAnimation(final View view, int alphaDuration, int alphaOffset, int visibility) 
	{
		final AlphaAnimation alpha1 = new AlphaAnimation(0, 1);
		alpha1.setDuration(alphaDuration);
		alpha1.setStartOffset(alphaOffset);
		alpha1.setFillAfter(true);
		
		final TranslateAnimation translate1 = new TranslateAnimation(0, 0, 0, ResourceUtil.getDpAsPixelX(-20));
		translate1.setDuration(700);
		translate1.setFillAfter(true);
			
		// Fade-in and rise restart each other in a loop
		view.startAnimation(alpha1);	
		alpha1.setAnimationListener(new Animation.AnimationListener() 
		{
			@Override
			public void onAnimationStart(Animation animation) {}
			
			@Override
			public void onAnimationRepeat(Animation animation) {}
			
			@Override
			public void onAnimationEnd(Animation animation) 
			{
				view.startAnimation(translate1);
			}
		});
		
		translate1.setAnimationListener(new Animation.AnimationListener() 
		{
			@Override
			public void onAnimationStart(Animation animation) {}
			
			@Override
			public void onAnimationRepeat(Animation animation) {}
			
			@Override
			public void onAnimationEnd(Animation animation) 
			{
				view.startAnimation(alpha1);
			}
		});
	}
	
	/**
	 * Pivots are fractions of the view's own size, for example 0.5 and 0.5 for the centre.
	 */
	public void scaleObject(View view, 
							float fromX, 
							float toX,
							float fromY,
							float toY,
							float piviotX,
							float piviotY,
							int duration,
							int offset) 
	{
		scale = new ScaleAnimation(fromX, toX, fromY, toY, Animation.RELATIVE_TO_SELF, piviotX, Animation.RELATIVE_TO_SELF, piviotY);
		scale.setDuration(duration);
		scale.setStartOffset(offset);
		view.setVisibility(View.VISIBLE);
		view.startAnimation(scale);
		
	}
}
