/*
 * Plays view animations built from the platform's Animation classes; each method first makes the
 * view visible and then starts its animation on it. alphaTrans pairs a fade with a pixel slide.
 * scaleObject grows or shrinks a view around a pivot and keeps the final size. alphaScaleanimation
 * runs in two stages: a fade plus scale, then, from the first set's end callback, a 200 ms return
 * to natural size while the end alpha is held. No state is kept between calls, so each call stands
 * alone.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l14.t03.sc08;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {

	public void alphaTrans(View view, float alphaFrom, float alphaTo,
			float transFromX, float transToX, float transFromY, float transToY,
			int duration, int delay)
	{
		AlphaAnimation aa = new AlphaAnimation(alphaFrom, alphaTo);
		aa.setDuration(duration);
		aa.setStartOffset(delay);
		aa.setFillAfter(true);
	
		// The four-float constructor moves by absolute pixel offsets from the view's laid-out
		// position, not by fractions of its size.
		TranslateAnimation ta = new TranslateAnimation(transFromX, transToX,
				transFromY, transToY);
		ta.setDuration(duration);
		AnimationSet animationSet = ViewHelper.createAnimationSet(ta, delay, true, true);
		ViewHelper.addTwoAndFill(animationSet, aa, ta, true);
		view.setVisibility(View.VISIBLE);
		view.startAnimation(animationSet);
	}
	
	
	public void alphaScaleanimation(final View view,final float scaleXfrom,final float scaleXTo,final float scaleYfrom,final float scaleYTo,final float pivotX,final float pivotY,float alphafrom, float alphato,int duration,int startOffset)
	{
		AlphaAnimation aa = new AlphaAnimation(alphafrom, alphato);
		aa.setDuration(duration);
		aa.setStartOffset(startOffset);
		aa.setFillAfter(true);
		
		// Pivots are fractions of the view's own size because of RELATIVE_TO_SELF, so 0.5f, 0.5f
		// scales about the centre.
		ScaleAnimation scale1 = new ScaleAnimation(scaleXfrom, scaleXTo, scaleYfrom, scaleYTo,
				Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF,
				pivotY);
		
		// Settles the view back to its natural size once scale1 ends
		final ScaleAnimation scale2 = new ScaleAnimation(scaleXTo, 1f, scaleYTo, 1f,
				Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF,
				pivotY);
		
		scale1.setDuration(duration);
		scale1.setStartOffset(startOffset);

		scale1.setInterpolator(new AccelerateDecelerateInterpolator());
		scale2.setDuration(200);
		scale2.setInterpolator(new AccelerateDecelerateInterpolator());
		view.setVisibility(View.VISIBLE);
		// Passing false lets each child keep its own interpolator rather than sharing the set's.
		AnimationSet set = new AnimationSet(false);
		set.addAnimation(aa);
		set.addAnimation(scale1);
		set.setFillAfter(true);
		// Holds the end alpha while scale2 runs
		final AnimationSet settle = new AnimationSet(false);
		AlphaAnimation hold = new AlphaAnimation(alphato, alphato);
		hold.setDuration(200);
		settle.addAnimation(hold);
		settle.addAnimation(scale2);
		settle.setFillAfter(true);
		view.startAnimation(set);
		set.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
				
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
				
				
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				// Starting settle replaces set on the view. With scaleXTo 1.2f, the view grows to
				// 120% and then eases back to 100% over 200 ms.
				view.startAnimation(settle);
			}
		});
	}
	
	
	public void scaleObject(View view,float scaleXfrom,float scaleXTo,float scaleYfrom,float scaleYTo,float pivotX,float pivotY,int duration,int startOffset)
	{
		ScaleAnimation scale1 = new ScaleAnimation(scaleXfrom, scaleXTo, scaleYfrom, scaleYTo,
				Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF,
				pivotY);
		
		scale1.setDuration(duration);
		scale1.setStartOffset(startOffset);
		scale1.setFillAfter(true);
		view.setVisibility(View.VISIBLE);
		view.startAnimation(scale1);
		
		
		}
}
