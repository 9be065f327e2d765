/*
 * Wraps Android view animations in three helpers that take alpha, movement or scale values plus a
 * duration and a start offset in milliseconds. alphaTrans combines a fade with a move and keeps
 * the end state. alphaScaleanimation runs a fade with a scale, then springs the scale back. Each
 * helper first makes the view visible, so views hidden earlier appear when animated.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l14.t03.sc01;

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
	 * Builds an alpha change with the given duration and start offset. ViewHelper then fills and
	 * starts it on the view.
	 */
	public void alphaAnimation(View view, float fromAlpha, float toAlpha,int duration, int Offset) {
		AlphaAnimation alphaAnim = new AlphaAnimation(fromAlpha, toAlpha); 
		alphaAnim.setDuration(duration);
		alphaAnim.setStartOffset(Offset);
		ViewHelper.setAnimationFillAndStart(alphaAnim, true, view, 0, alphaAnim);
		
	}
	
	
	/**
	 * The x scale goes from beforescale to afterscale and the y scale from fromX to fromY. pivotX
	 * and pivotY are fractions of the view's own size.
	 */
	public void alphaScaleanimation(final View view, float beforescale,float afterscale, float fromX, float fromY,float pivotX, float pivotY, float fromAlpha, float toAlpha, int duration, int offset){
		final AlphaAnimation alphaAnim = new AlphaAnimation(fromAlpha, toAlpha);
		alphaAnim.setDuration(duration);
		alphaAnim.setStartOffset(offset);
		alphaAnim.setFillAfter(true);	
	    
		final ScaleAnimation scaleAnim = new ScaleAnimation(beforescale, afterscale, fromX, fromY,
				  Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF,
				  pivotY);
		
		// Returns both axes to 1 over 200 ms. It starts from where the forward scale ended:
		// afterscale on x and fromY on y.
		final ScaleAnimation reverseScaleAnim = new ScaleAnimation(afterscale, 1.0f, fromY, 1.0f,
				  Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF,
				  pivotY);
		
		
		scaleAnim.setDuration(duration);
		scaleAnim.setStartOffset(offset);
		scaleAnim.setInterpolator(new AccelerateDecelerateInterpolator()); 
		
		/**Reverse animation*/
		reverseScaleAnim.setDuration(200);
		reverseScaleAnim.setInterpolator(new AccelerateDecelerateInterpolator()); 
		
		
		view.setVisibility(View.VISIBLE);
		
		final AnimationSet forwardSet = new AnimationSet(false);
		forwardSet.addAnimation(alphaAnim);
		forwardSet.addAnimation(scaleAnim);
		view.startAnimation(forwardSet);
		
		forwardSet.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				// Runs when the forward set ends, so the view scales back only after the forward
				// offset plus duration.
				view.startAnimation(reverseScaleAnim);
				
			}
		});
		

	}
	
	

	/** alpha translate animations */
	public void alphaTrans(View view, float fromAlpha, float toAlpha,
			float fromXDelta, float toXDelta, float fromYDelta, float toYDelta,
			int duration, int Offset) {
		
		final AlphaAnimation alphaAnim = new AlphaAnimation(fromAlpha, toAlpha);
		alphaAnim.setDuration(duration);
		alphaAnim.setStartOffset(Offset);
		// fillAfter keeps the final alpha. When fading 0 to 1, the view then stays shown after the
		// animation.
		alphaAnim.setFillAfter(true);
		
		final TranslateAnimation translateAnim = new TranslateAnimation(
				fromXDelta, toXDelta, fromYDelta, toYDelta);
		// Only the fade receives the offset here. The translation's offset goes through
		// translateOffsetAnimationSet, so both parts start together.
		translateAnim.setDuration(duration);
		
		final AnimationSet animationSet = ViewHelper.translateOffsetAnimationSet(
				translateAnim, Offset, true, true);
		ViewHelper.addTwoAndFill(animationSet, alphaAnim, translateAnim, true);
		// Made visible before starting, so a view that hideText made invisible shows during its
		// animation.
		view.setVisibility(View.VISIBLE);
		view.startAnimation(animationSet);
	}
}
