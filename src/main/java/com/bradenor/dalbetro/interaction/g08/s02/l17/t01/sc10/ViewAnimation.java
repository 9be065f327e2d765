/*
 * Animation helpers for the sc10 screen, built on both the view Animation framework and property
 * Animators. Most methods build an Animation, set its timing, mark the view VISIBLE and start it,
 * so a later call on the same view replaces the running one. scaleObject and transanimation add
 * end listeners that start a follow-up animation on the same view. scaleAlpha instead changes the
 * view's real scale properties.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t01.sc10;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {
	/**
	 * Fill-after keeps the end alpha once the animation finishes; vstatus 1 shows the view first,
	 * 2 marks it INVISIBLE, and other values leave visibility as it is.
	 */
	public void alphaanimation(final View v, int duration, float fromAlpha, float toAlpha, int vstatus, int startOffset) {
		AlphaAnimation anim = new AlphaAnimation(fromAlpha, toAlpha);
		anim.setDuration(duration);
		anim.setFillAfter(true);
		anim.setStartOffset(startOffset);
		if (vstatus == 1)
			v.setVisibility(View.VISIBLE);
		else if (vstatus == 2)
			v.setVisibility(View.INVISIBLE);
		v.startAnimation(anim);
	}
	
	/**
	 * The fade and the slide have separate durations; the slide is handed to
	 * ViewHelper.createOffsetAnimationSet with startOffset2 and the fade, then also added to the
	 * returned set. Example: text[7] uses alpha 0 to 1 and y -50 to 0, 800 ms each, with offsets
	 * 4800 and 5000.
	 */
	public void alphaTrans(final View v, float fromAlpha, float toAlpha, float fromX, float toX, float fromY,float toY, int duration, int startOffset,int duration2,int startOffset2) {
		
		AlphaAnimation anim = new AlphaAnimation(fromAlpha, toAlpha);
		anim.setDuration(duration);
		anim.setStartOffset(startOffset);
		
		TranslateAnimation transAnimation = new TranslateAnimation(fromX, toX, fromY, toY);
		transAnimation.setDuration(duration2);
		
		final AnimationSet animSet = ViewHelper.createOffsetAnimationSet(transAnimation, startOffset2, true, anim);
		animSet.addAnimation(transAnimation);
		v.setVisibility(View.VISIBLE);
		v.startAnimation(animSet);
		
	}
	
	/**
	 * Pivot values are fractions of the view's own size, and fill-after keeps the scaled size. If
	 * disappear is true, the end listener fades the view out over 500 ms and marks it INVISIBLE.
	 */
	public void scaleObject(final View v, float fromX, float toX, float fromY, float toY, float pivotX, float pivotY,
			int duration, int offset, final boolean disappear) {
		ScaleAnimation scaleAnimation = new ScaleAnimation(fromX, toX, fromY, toY, Animation.RELATIVE_TO_SELF, pivotX,
				Animation.RELATIVE_TO_SELF, pivotY);
		scaleAnimation.setDuration(duration);
		scaleAnimation.setStartOffset(offset);
		scaleAnimation.setFillAfter(true);
		scaleAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (disappear) {
					alphaanimation(v, 500, 1, 0, 2, 0);
				}

			}
		});

		v.setVisibility(View.VISIBLE);
		v.startAnimation(scaleAnimation);

	}

	/**
	 * Fades in over 500 ms while sliding down from 50 px above over 700 ms, both held back by the
	 * set's startOffset.
	 */
	public void animationSet(final View v,int startOffset) {
		AlphaAnimation alphaAnimation = ViewHelper.createAlphaAnimation(0, 1, 500);
		TranslateAnimation transAnimation = new TranslateAnimation(0, 0, -50, 0);
		transAnimation.setDuration(700);
		transAnimation.setFillAfter(true);
		
		AnimationSet animSet = new AnimationSet(true);
		animSet.addAnimation(alphaAnimation);
		animSet.addAnimation(transAnimation);
		animSet.setStartOffset(startOffset);
		
		v.setVisibility(View.VISIBLE);
		v.startAnimation(animSet);
	}
	
	/**
	 * Pivot is the top centre, so scaling moves the bottom edge; the offset goes to
	 * ViewHelper.offsetAndCreateSet.
	 */
	public void scale(final View v, final float fromX, final float toX, final float fromY, final float toY,
			int duration, int offset) {
		ScaleAnimation scale = new ScaleAnimation(fromX, toX, fromY, toY, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		scale.setDuration(duration);
		ViewHelper.offsetAndCreateSet(scale, offset, true);
		v.setVisibility(View.VISIBLE);
		v.startAnimation(scale);
	}
	
	/**
	 * ofFloat with one value animates from the property's current value to that value, so
	 * fromScaleX and fromScaleY act as end values; pivots are in pixels, and the set's duration
	 * overrides each child's.
	 */
	public void scaleAlpha(View v,float fromScaleX,float fromScaleY,float pivotX,float pivotY,int duration,int delay){
		
		ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(v, "scaleX", fromScaleX);
		ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(v, "scaleY", fromScaleY);
		scaleYAnimator.setDuration(duration);
		v.setPivotX(pivotX);
		v.setPivotY(pivotY);
		AnimatorSet scaleAnimSet = new AnimatorSet();
		scaleAnimSet.setDuration(duration);
		scaleAnimSet.setStartDelay(delay);
		scaleAnimSet.play(scaleXAnimator).with(scaleYAnimator);
		scaleAnimSet.start();
	}
	
	
		/**
		 * Pivot sits 50% across and 30% down the view.
		 */
		public void scaleanimation(final View v, final float fromX, final float toX, final float fromY,
				final float toY, int duration, int offset) {
			ScaleAnimation scale = new ScaleAnimation(fromX, toX, fromY, toY, Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.3f);
			scale.setDuration(duration);
			ViewHelper.offsetAndCreateSet(scale, offset, true);
			v.setVisibility(View.VISIBLE);
			v.startAnimation(scale);
		}
	
	/**
	 * Deltas are in pixels and fill-after holds the end position. When the slide ends and check is
	 * true, a reverse slide from toYDelta back to fromYDelta runs over 500 ms after a 3000 ms
	 * pause; x keeps the same from and to values both times.
	 */
	public void transanimation(final View v, final float fromXDelta,
			final float toXDelta, final float fromYDelta,
			final float toYDelta, int duration, int offset,final boolean check) {
		TranslateAnimation slide = new TranslateAnimation(fromXDelta, toXDelta,
				fromYDelta, toYDelta);
		slide.setStartOffset(offset);
		slide.setDuration(duration);
		slide.setFillAfter(true);
		v.startAnimation(slide);
		
		slide.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

				// slide back to the start position after a pause
				TranslateAnimation slide2 = new TranslateAnimation(fromXDelta, toXDelta,
						toYDelta, fromYDelta);
				slide2.setStartOffset(3000);
				slide2.setDuration(500);
				slide2.setFillAfter(true);
				
				if(check){
					v.startAnimation(slide2);
				}
				

			}
			
		});

	}
}
