/*
 * Stateless set of animation helpers that callers invoke on their own views, each call building
 * and starting fresh animation objects. Most use view animations (ScaleAnimation, AlphaAnimation),
 * which change only how the view is drawn; the fade and slide helpers use ObjectAnimator, which
 * changes the view's real properties. Some end callbacks change the view itself: the shrink
 * helpers hide it, and ZoomOutToBigAnimation re-enables input.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t02.sc16;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;

public class MyAnimationFinal
{
	/**
	 * Starts the view at 3.2x width and 2.2x height and shrinks it to natural size about the pixel
	 * point (axisX, axisY) over 500 ms; when it ends the view is made transparent and GONE, so it
	 * vanishes once shrunk.
	 */
	public void ZoomInAnTRIM(final View Image, int startOffset,int axisX,int axisY)
	{

		ScaleAnimation scale = new ScaleAnimation(3.2f, 1f, 2.2f, 1f,axisX,axisY);
		ViewHelper.configureAnimation(scale, 500, true);
		Image.startAnimation(scale);
		scale.setAnimationListener(new Animation.AnimationListener()
		{
			
			@Override
			public void onAnimationStart(Animation animation)
			{
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation)
			{
				
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation)
			{
				Image.setAlpha(0.0f);
				Image.setVisibility(View.GONE);
				
				
			}
		});
		
	
		
	}
	
	
	
	
	/**
	 * Collapses the view to zero size about (axisX, axisY), then sets alpha 0 and GONE so it stays
	 * hidden after the shrink.
	 */
	public void ZoomInAnTRIM1(final View Image, int startOffset,int axisX,int axisY)
	{

		ScaleAnimation scale = new ScaleAnimation(1f, 0f, 1f, 0f,axisX,axisY);
		ViewHelper.configureAnimation(scale, 500, true);
		Image.startAnimation(scale);
		scale.setAnimationListener(new Animation.AnimationListener()
		{
			
			@Override
			public void onAnimationStart(Animation animation)
			{
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation)
			{
				
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation)
			{
				Image.setAlpha(0.0f);
				Image.setVisibility(View.GONE);
				
				
			}
		});
	}
	
	
	
	
	/**
	 * Reverse of ZoomInAnTRIM's scale: 1x to 3.2x wide and 2.2x high over 400 ms, with no end
	 * callback.
	 */
	public void ZoomInOutAnEXPAND(final View One, int startOffset,int axisX,int axisY)
	{

		ScaleAnimation scale = new ScaleAnimation(1f, 3.2f, 1f, 2.2f,axisX,axisY);
		ViewHelper.configureAnimation(scale, 400, true);
		One.startAnimation(scale);
	}
	
	
	/**
	 * Grows the view from zero to natural size about (axisX, axisY), reversing ZoomInAnTRIM1's
	 * collapse.
	 */
	public void ZoomInOutAnEXPAND1(final View One, int startOffset,int axisX,int axisY)
	{

		ScaleAnimation scale = new ScaleAnimation(0f, 1f, 0f, 1f,axisX,axisY);
		ViewHelper.configureAnimation(scale, 400, true);
		One.startAnimation(scale);
	}
	
	
	/**
	 * Applies the same 1x to 3.2x by 2.2x expansion as ZoomInOutAnEXPAND to One; its end callback
	 * does nothing.
	 */
	public void ZoomInOutAnEXPANDFinal(final View One,final ImageView CImg,final TextView TxtView,final String Ipath,String Ipath2, int startOffset,int axisX,int axisY)
	{

		ScaleAnimation scale = new ScaleAnimation(1f, 3.2f, 1f, 2.2f,axisX,axisY);
		ViewHelper.configureAnimation(scale, 400, true);
		One.startAnimation(scale);
		scale.setAnimationListener(new Animation.AnimationListener()
		{
			
			@Override
			public void onAnimationStart(Animation animation)
			{
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation)
			{
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation)
			{
			}
		});
		
	}

	
	
	/**
	 * Slower pulse than the sc15 version: 1x to 1.2x in 500 ms after startOfffset, then 1.2x back
	 * to 1x in 1000 ms; with an offset of 2000 the growth ends at 2500 ms.
	 */
	public void ZoomInOutAnimation(final View One, int startOfffset)
	{

		ScaleAnimation scale = new ScaleAnimation(1f,1.2f, 1f, 1.2f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		One.startAnimation(scale);
		scale.setDuration(500);
		scale.setStartOffset(startOfffset);
		scale.setInterpolator(new AccelerateDecelerateInterpolator());
		
		scale.setAnimationListener(new Animation.AnimationListener()
		{
			@Override
			public void onAnimationStart(Animation animation)
			{
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation)
			{
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation)
			{
			ScaleAnimation scaleUp = new ScaleAnimation(1.2f,1.0f, 1.2f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
			One.startAnimation(scaleUp);
			scaleUp.setDuration(1000);	
			}
		});
				
	}
	
	/**
	 * Grows the view from nothing to full size about its centre over 500 ms after startOfffset;
	 * fill-after keeps it at full size.
	 */
	public void ZoomInOutfromSmallAnimation(final View big, int startOfffset)
	{

		ScaleAnimation scal1 = new ScaleAnimation(0.0f,1.0f, 0.0f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		scal1.setDuration(500);	
		scal1.setStartOffset(startOfffset);	
		scal1.setFillAfter(true);	
		big.startAnimation(scal1);
		
		
		scal1.setAnimationListener(new Animation.AnimationListener()
		{

			@Override
			public void onAnimationStart(Animation animation)
			{
				
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation)
			{
				
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation)
			{
				
				
			}
		});
		
	}
	
	/**
	 * Opens the view from 0.6x width and zero height to full size over 500 ms, then enables it and
	 * makes it clickable, so input is restored only once it is fully shown.
	 */
	public void ZoomOutToBigAnimation(final View One, int startOfffset)
	{

		ScaleAnimation scale = new ScaleAnimation(0.6f,1f, 0.0f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		scale.setDuration(500);	
		scale.setFillAfter(true);	
		One.startAnimation(scale);
		
		
		scale.setAnimationListener(new Animation.AnimationListener()
		{

			@Override
			public void onAnimationStart(Animation animation)
			{
				
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation)
			{
				
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation)
			{
				One.setEnabled(true);
				One.setClickable(true);
				
				
			}
		});
		
	}
	
	/**
	 * Animates the real alpha property, so the new opacity stays after the set ends.
	 */
	public void runAnimationFade(View v, float from, float to, int duration, int delay)
	{
		AnimatorSet	anim23= new AnimatorSet();
			ObjectAnimator o1= ObjectAnimator
			.ofFloat(v, "alpha", from, to);
		
		
		anim23.play(o1);
		anim23.setDuration(duration);
		anim23.setStartDelay(delay);
		anim23.start();

	}
	
	/**
	 * Unlike runAnimationFade, only the drawn alpha changes; fill-after holds the final value, but
	 * the view's alpha property is untouched.
	 */
	public void runAnimationVISIBLE(View v, float from, float to, int duration, int delay)
	{
		AlphaAnimation	alpha= new AlphaAnimation(from,to);
		alpha.setDuration(duration);
		alpha.setStartOffset(delay);
		alpha.setFillAfter(true);
		v.startAnimation(alpha);
	}
	
	
	
	
	public void runAnimationTrans(View v, String type, int duration, int delay, float from, float to)
	{
		AnimatorSet	anim23= new AnimatorSet();
		ObjectAnimator	anim20= ObjectAnimator
			.ofFloat(v, type, from, to);
		anim23.play(anim20);
		anim23.setDuration(duration);
		// The set is not started here; the set and the delay are passed to
		// ViewHelper.startDelayedWithInterpolator.
		ViewHelper.startDelayedWithInterpolator(anim23, delay);
	}
	
	
	
	
	/**
	 * Shrinks the view to 0.6x about its centre in 100 ms with an accelerating curve, then sets it
	 * GONE.
	 */
	public void ZoomtoSmallAnimation(final View imgToSmall,int startOffset)
	{
		ScaleAnimation scale = new ScaleAnimation(1f,0.6f, 1f, 0.6f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		scale.setDuration(100);	
		scale.setFillAfter(true);
		scale.setInterpolator(new AccelerateInterpolator());
		imgToSmall.startAnimation(scale);
		
		
		scale.setAnimationListener(new Animation.AnimationListener()
		{

			@Override
			public void onAnimationStart(Animation animation)
			{
				
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation)
			{
				
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation)
			{
				imgToSmall.setVisibility(View.GONE);
				
				
			}
		});
		
	}

}
