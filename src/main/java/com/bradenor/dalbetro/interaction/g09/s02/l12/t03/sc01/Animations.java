/*
 * Static helpers that build and launch view animations for screen transitions: fades, slides,
 * scales, rotations and repeating blinks. All but rotateFadeObject use android.view.animation
 * objects, which move only the drawn image of a view and leave its layout position, and so its
 * touch area, unchanged. Each helper gives its parts the same duration and start offset, groups
 * them either directly or through ViewHelper, and hands them to the given view. rotateFadeObject
 * uses property animators, which change the view's real rotationX and alpha. The two blink helpers
 * call themselves again from an end listener until a counter reaches its limit.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l12.t03.sc01;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class Animations {

	/**
	 * Slides the view by pixel deltas while fading it from fromAlpha to toAlpha, with one shared
	 * duration and offset. The visibility flag only turns on fillAfter, which keeps the last frame
	 * drawn; View visibility itself is chosen below from toAlpha.
	 */
	public static void transFadeView(View animVw, float fromAlpha, float toAlpha, int fromXDelta, int fromYDelta, int toXDelta, int toYDelta, int duration, int offset, boolean visibility) {
		AlphaAnimation alphaAnim = new AlphaAnimation(fromAlpha, toAlpha);
		alphaAnim.setDuration(duration);
		alphaAnim.setStartOffset(offset);
		
		TranslateAnimation transAnim = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
		transAnim.setDuration(duration);
		transAnim.setStartOffset(offset);
		
		AnimationSet set = ViewHelper.createAnimationSet(false, transAnim, alphaAnim);
		
		if(visibility) {
			set.setFillAfter(true);
		}
		
		animVw.startAnimation(set);
		
		// Visibility changes as soon as the animation starts, not when it ends, so a view fading
		// in is shown at once and the alpha animation controls what is seen. A toAlpha that is
		// exactly neither 0 nor 1, such as 0.5, leaves visibility as it was.
		if(toAlpha == 1f) {
			animVw.setVisibility(View.VISIBLE);
		} else if(toAlpha == 0f) {
			animVw.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Slides from (old_x, old_y) to (new_x, new_y), in pixels relative to the layout position.
	 * fillAfter keeps the view drawn at the end point, but its layout position stays put, so a
	 * later trans that starts at 0 begins from the layout position.
	 */
	public static void trans(View anim_vw, int old_x, int new_x, int old_y, int new_y, int duration, int offset) {
		TranslateAnimation anim = new TranslateAnimation(old_x, new_x, old_y, new_y);
		anim.setStartOffset(offset);
		anim.setDuration(duration);
		anim.setFillAfter(true);
		anim_vw.startAnimation(anim);
	}

	/**
	 * The view grows from nothing to 110% around its center over 500 ms, starting after offset. It
	 * then shrinks to 85% over 250 ms, timed from 500 + offset so the shrink begins as the growth
	 * ends. With offset 700, growth runs from 700 to 1200 ms and the shrink from 1200 to 1450 ms.
	 */
	public static void animatePopOutEffect(final View animVw, final int offset) {
		ScaleAnimation mainAnim = new ScaleAnimation(0, 1.1f, 0, 1.1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		mainAnim.setDuration(500);
		mainAnim.setStartOffset(offset);
		mainAnim.setFillAfter(true);

		ScaleAnimation reverseAnim = new ScaleAnimation(1f, 0.85f, 1f, 0.85f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		reverseAnim.setDuration(250);
		AnimationSet set = ViewHelper.createAnimationSet(reverseAnim, 500 + offset, true, false);

		ViewHelper.addTwoAndStart(set, mainAnim, reverseAnim, animVw, set);
	}
	
	/**
	 * from and to are ints, so the only useful alphas are 0 and 1. Visibility is set at once: to
	 * == 1 gives VISIBLE, and any other value gives INVISIBLE.
	 */
	public static void fadeView(View fadeView, int from, int to, int duration, int offset) {
		AlphaAnimation anim = new AlphaAnimation(from, to);
		anim.setDuration(duration);
		anim.setStartOffset(offset);
		fadeView.startAnimation(anim);
		fadeView.setVisibility(to==1?View.VISIBLE:View.INVISIBLE);
	}

	/**
	 * These are property animators, so the view really keeps the new rotationX and alpha after the
	 * animation ends. Both animators run together and take their duration and start delay from the
	 * set.
	 */
	public static void rotateFadeObject(View anim_vw, int rotX_From, int rotX_To, float refX, float refY, int from, int to, int duration, int offset){
		ObjectAnimator anime = ObjectAnimator.ofFloat(anim_vw, "rotationX", rotX_From, rotX_To);
		ViewHelper.setInterpolatorObject(anime);
		ObjectAnimator mainAnime = ObjectAnimator.ofFloat(anim_vw, "alpha", from, to);
		AnimatorSet set = new AnimatorSet();
		set.playTogether(anime, mainAnime);
		set.setDuration(duration);
		set.setStartDelay(offset);
		set.start();
	}

		
	/**
	 * Rotates around a pivot given as fractions of the view's own size, so 0.5 and 0.5 is the
	 * center, while translating by pixel deltas. Both parts share one duration and offset, and
	 * ViewHelper combines them for the view.
	 */
	public static void rotateTrans(View anim_vw, float fromDeg, float toDeg, float refX, float refY, int fromXDelta, int toXDelta, int fromYDelta, int toYDelta, int duration, int offset){
		TranslateAnimation trans = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);			
		trans.setDuration(duration);
		trans.setStartOffset(offset);
		
		RotateAnimation rot = new RotateAnimation(fromDeg, toDeg, TranslateAnimation.RELATIVE_TO_SELF, refX, TranslateAnimation.RELATIVE_TO_SELF, refY);
		rot.setDuration(duration);	
		rot.setStartOffset(offset);
		ViewHelper.createAnimationSet(true, rot, trans, true, anim_vw);
	}
	
	/**
	 * One blink fades the view in over duration, then fades it out starting at offset + delay.
	 * When the end listener passed with the fade-out fires and count is below tapsNum, the method
	 * runs again with count + 1 and a fixed 400 ms offset. Starting at count 0 with tapsNum 2
	 * gives three blinks: counts 0, 1 and 2.
	 */
	public static void blinkEffect(final View animVw, final int offset, final int count, final int tapsNum, final int duration, final int delay) {
		AlphaAnimation anim = new AlphaAnimation(0, 1);
		anim.setDuration(duration);
		AlphaAnimation anim2 = ViewHelper.offsetAndCreateAlpha(anim, offset, 1, 0);
		anim2.setDuration(duration);
		anim2.setStartOffset(offset + delay);
		
		boolean  listenerFlag = false;
		
		// The repeat decision is made here and copied into final locals, because the anonymous
		// listener can read only final values.
		if(count < tapsNum) {
			listenerFlag = true;
		}
		
		final int nextCount = count + 1;
		final boolean enableListener = listenerFlag;
		
		AnimationSet set = ViewHelper.setListenerAndCreateSet(anim2, new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				if(enableListener) {
					blinkEffect(animVw, 400, nextCount, tapsNum, duration, delay);	
				}
			}
		}, false, anim, anim2);
		
		animVw.startAnimation(set);
	}
	
	/**
	 * Works like blinkEffect, but each blink also slides from the from-deltas to the to-deltas
	 * while fading in, then back while fading out. Each slide uses the same timing as its fade.
	 */
	public static void transBlinkEffect(final View animVw, final int fromXDeltarg, final int toXDeltarg, final int fromYDeltarg, final int toYDeltarg, final int offset,
			final int count, final int tapsNum, final int duration, final int delay) {
		AlphaAnimation anim = new AlphaAnimation(0, 1);
		anim.setDuration(duration);
		AlphaAnimation anim2 = ViewHelper.offsetAndCreateAlpha(anim, offset, 1, 0);
		anim2.setDuration(duration);
		anim2.setStartOffset(offset + delay);
		
		TranslateAnimation trans = new TranslateAnimation(fromXDeltarg, toXDeltarg, fromYDeltarg, toYDeltarg);
		trans.setDuration(duration);
		trans.setStartOffset(offset);
		
		TranslateAnimation trans2 = new TranslateAnimation(toXDeltarg, fromXDeltarg, toYDeltarg, fromYDeltarg);
		trans2.setDuration(duration);
		trans2.setStartOffset(offset + delay);
		
		boolean listenerFlag = false;
		
		if(count < tapsNum) {
			listenerFlag = true;
		}
		
		final int nextCount = count + 1;
		final boolean enableListener = listenerFlag;
		
		AnimationSet set = ViewHelper.setListenerAndCreateSet(anim2, new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				if(enableListener) {
					// Later rounds use a 400 ms offset in place of the caller's offset; the
					// deltas, duration and delay stay the same.
					transBlinkEffect(animVw, fromXDeltarg, toXDeltarg, fromYDeltarg, toYDeltarg, 400, nextCount, tapsNum, duration, delay);	
				}
			}
		}, false, anim, trans);
		
		ViewHelper.addTwoAndStart(set, anim2, trans2, animVw, set);
	}
	
	/**
	 * Scales around a pivot given as fractions of the view's size while fading between the two
	 * alphas. The set's duration applies to both children, and the true flag makes them share one
	 * interpolator. Only the alpha animation goes through ViewHelper along with offset.
	 */
	public static void scaleFade(View anim_vw, float fromX, float toX, float fromY, float toY, float refX, float refY, int fromAlpha, int toAlpha, int duration, int offset) {
		ScaleAnimation scaleAnim = new ScaleAnimation(fromX, toX, fromY, toY, ScaleAnimation.RELATIVE_TO_SELF, refX, ScaleAnimation.RELATIVE_TO_SELF, refY);
		AlphaAnimation aa = new AlphaAnimation(fromAlpha, toAlpha);
		AnimationSet set = new AnimationSet(true);
		set.setDuration(duration);
		ViewHelper.addAnimationWithOffset(set, offset, true, aa);
		set.addAnimation(scaleAnim);
		anim_vw.startAnimation(set);
	}
}
