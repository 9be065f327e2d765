/*
 * Wraps Android view animations in one-call helpers. Each helper builds an alpha, scale or
 * translate animation, sets its duration and a start offset in milliseconds, makes the view
 * visible where asked, and starts it. CustomView schedules its whole timeline by calling these
 * helpers at once with increasing offsets.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l10.t02.sc11;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation
{
	
	/**
	 * A status of 1 shows the view and 2 hides it; any other value leaves visibility unchanged.
	 * Without fill-after, the view returns to its own alpha when the animation ends, so a fade
	 * from 0 to 1 ends with the view shown.
	 */
	public void alphaanimation (View tv, final int duration, float f, float g, final int status, final int startTime)
	{
		AlphaAnimation alphaAnimation=new AlphaAnimation (f, g);
		alphaAnimation.setDuration (duration);
		alphaAnimation.setStartOffset (startTime);
		
		if(status==1)
			tv.setVisibility (View.VISIBLE);
		else
			if(status==2)
				tv.setVisibility (View.INVISIBLE);
		tv.startAnimation (alphaAnimation);
	}	
	
	/**
	 * No pivot is given, so the view scales about its top-left corner; the offset is applied by
	 * ViewHelper.offsetAndCreateSet.
	 */
	public void scaleObject(final View tv,final float fromX, final float toX, final float fromY, final float toY, final int duration, final int startTime)
	{
		ScaleAnimation scaleAnimation = new ScaleAnimation(fromX, toX, fromY, toY);
		scaleAnimation.setDuration(duration);  
		ViewHelper.offsetAndCreateSet(scaleAnimation, startTime, true);
		tv.setVisibility(View.VISIBLE);
		tv.startAnimation(scaleAnimation);	
	}

	/**
	 * Pivots are fractions of the view's own size: 0 is the left or top edge and 1 the right or
	 * bottom. Fill-after keeps the final scale.
	 */
	public void scaleanimation (View tv,float fromX, float toX, float fromY, float toY, float pivotX, float pivotY, final int duration, final int startTime)
	{
		ScaleAnimation scaleAnimation=new ScaleAnimation (fromX,toX,fromY,toY, Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF, pivotY);
		scaleAnimation.setDuration (duration);
		scaleAnimation.setInterpolator (new AccelerateDecelerateInterpolator ());
		scaleAnimation.setFillAfter (true);
		scaleAnimation.setStartOffset (startTime);
		tv.setVisibility (View.VISIBLE);
		tv.startAnimation (scaleAnimation);
	}

	/**
	 * Deltas are pixels relative to the laid-out position; the offset is applied by
	 * ViewHelper.setTranslateAnimationOffset.
	 */
	public void transanimation (View tv, final float fromX, final float toX, final float fromY, final float toY, final int duration, final int startTime)
	{		
		TranslateAnimation translateAnimation = new TranslateAnimation(fromX,toX,fromY,toY);//(fromXDelta,toXDelta,fromYDelta,toYDelta)
		translateAnimation.setDuration(duration);
		ViewHelper.setTranslateAnimationOffset(translateAnimation, startTime, true);		
		tv.setVisibility(View.VISIBLE);
		tv.startAnimation(translateAnimation);	
	}	
	
}
