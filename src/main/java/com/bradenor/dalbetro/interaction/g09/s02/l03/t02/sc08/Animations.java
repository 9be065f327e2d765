/*
 * Static helpers that build view animations (alpha, translate, scale, rotate) and property
 * animators and start them on a passed view. The methods share no state; each call builds new
 * animation objects, sometimes combined through ViewHelper. The two blink helpers repeat by
 * calling themselves again from an end listener, raising ctrVal by one per round until it reaches
 * count. The fade helpers set the view's visibility right after starting, so it already holds its
 * final value while the animation is still running.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t02.sc08;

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

public class  Animations {

	public Animations() {
	}
	
	/**
	 * Fades between two alpha levels given as ints, so in practice only 0 or 1. Any target other
	 * than 1 leaves the view INVISIBLE.
	 */
	public static void fadeView(View v, int from, int to, int duration, int offset){
		AlphaAnimation fadeInAnim = new AlphaAnimation(from, to);
		fadeInAnim.setDuration(duration);
		fadeInAnim.setStartOffset(offset);
		v.startAnimation(fadeInAnim);
		v.setVisibility(to == 1 ? View.VISIBLE : View.INVISIBLE);
	}

	
	/**
	 * Slides and fades a view at the same time, with both parts sharing one duration and start
	 * offset. The deltas are pixel offsets from the view's layout position. With fillAfter the set
	 * keeps its end transform after it finishes.
	 */
	public static void transFadeView(final View v, float fromA, float toA, int fromX, int fromY, int toX, int toY, int duration, int offset, boolean fillAfter){
		AlphaAnimation fadeInAnim = new AlphaAnimation(fromA, toA);
		fadeInAnim.setDuration(duration);
		fadeInAnim.setStartOffset(offset);
		final TranslateAnimation trans = new TranslateAnimation(fromX, toX, fromY, toY);
		trans.setDuration(duration);
		trans.setStartOffset(offset);
		
		AnimationSet fadeAndMove = ViewHelper.createAnimationSet(false, trans, fadeInAnim);
		if(fillAfter) fadeAndMove.setFillAfter(true);
		
		v.startAnimation(fadeAndMove);
		// Visibility changes only for targets of exactly 1 or 0; a partial alpha such as 0.5
		// leaves it as it was.
		if(toA == 1) v.setVisibility(View.VISIBLE);
		else if(toA == 0) v.setVisibility(View.INVISIBLE);
	}
	
	// Moves and blinks the view, restarting itself until ctrVal reaches count
	public static void transBlinkEffect(final View animVw, final int fromXDelta, final int toXDelta, final int fromYDelta, final int toYDelta, final int blinkDurationOffset, final int ctrVal, final int count, final int dur, final int offset){
		// Each round fades in from alpha 0 over dur. The fade back out starts at
		// blinkDurationOffset + offset. The move out starts at blinkDurationOffset, and the move
		// back starts with the fade out.
		AlphaAnimation blinkAnim = new AlphaAnimation(0, 1);
		blinkAnim.setDuration(dur);
		AlphaAnimation blinkAnimOffset = ViewHelper.offsetAndCreateAlpha(blinkAnim, blinkDurationOffset, 1, 0);
		blinkAnimOffset.setDuration(dur);
		blinkAnimOffset.setStartOffset(blinkDurationOffset+offset);
		TranslateAnimation trans = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
		trans.setDuration(dur);
		trans.setStartOffset(blinkDurationOffset);
		TranslateAnimation trans1 = new TranslateAnimation(toXDelta, fromXDelta, toYDelta, fromYDelta);
		trans1.setDuration(dur);
		trans1.setStartOffset(blinkDurationOffset+offset);
		// Decides the restart before the round starts: with ctrVal 0 and count 2, rounds run for
		// ctrVal 0, 1 and 2, and only the last one doesn't restart.
		final boolean enableListener = ctrVal < count ? true : false;	
		final int ctrVal1 = ctrVal + 1;
		AnimationSet animSet = ViewHelper.setListenerAndCreateSet(blinkAnimOffset, new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				
				if(enableListener){
					// Later rounds always use 400 as the blink offset, whatever the first call
					// passed.
					transBlinkEffect(animVw, fromXDelta, toXDelta, fromYDelta, toYDelta, 400, ctrVal1, count, dur, offset);
				}
			}
		}, false, blinkAnim, trans);
		ViewHelper.addTwoAndStart(animSet, blinkAnimOffset, trans1, animVw, animSet);
	}
	
	// Blinks the view, restarting itself until ctrVal reaches count
	public static void blinkEffect(final View animVw, final int blinkDurationOffset, final int ctrVal, final int count, final int dur, final int offset){
		AlphaAnimation blinkAnim = new AlphaAnimation(0, 1);
		blinkAnim.setDuration(dur);
		AlphaAnimation blinkAnimOffset = ViewHelper.offsetAndCreateAlpha(blinkAnim, blinkDurationOffset, 1, 0);
		blinkAnimOffset.setDuration(dur);
		blinkAnimOffset.setStartOffset(blinkDurationOffset+offset);
		
		final boolean enableListener = ctrVal < count ? true : false;	
		final int ctrVal1 = ctrVal + 1;

		AnimationSet animSetBlink = ViewHelper.setListenerAndCreateSet(blinkAnimOffset, new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				
				if(enableListener){
					// Every restart uses 400 as the blink offset, as in transBlinkEffect.
					blinkEffect(animVw, 400, ctrVal1, count, dur, offset);
				}
			}
		}, false, blinkAnim, blinkAnimOffset);
		
		animVw.startAnimation(animSetBlink);	
	}
	
	/**
	 * Because of fillAfter, the view stays drawn at the end offset after the animation. View
	 * animations change only drawing, not layout position or touch area.
	 */
	public static void trans(View v, int fromX, int toX, int fromY, int toY, int dur, int offset){
		TranslateAnimation trans = new TranslateAnimation(fromX, toX, fromY, toY);
		trans.setStartOffset(offset);
		trans.setDuration(dur);
		trans.setFillAfter(true);
		v.startAnimation(trans);
	}
	
	/**
	 * Pivots are fractions of the view's own size, so 0.5, 0.5 scales around the centre. The set
	 * shares its interpolator, and its duration applies to both children.
	 */
	public static void scaleFade(final View view, float fromX, float toX, float fromY, float toY, float pivX, float pivY,int fromA, int toA, int dur, int offset){
		ScaleAnimation scale = new ScaleAnimation(fromX, toX, fromY, toY, Animation.RELATIVE_TO_SELF, pivX, Animation.RELATIVE_TO_SELF, pivY);
		AlphaAnimation fade = new AlphaAnimation(fromA, toA);
		AnimationSet set = new AnimationSet(true);
		set.setDuration(dur);
		ViewHelper.addAnimationWithOffset(set, offset, true, fade);
		set.addAnimation(scale);
		view.startAnimation(set);
		
	}
	
	public static void rotateTrans(View view, float fromE, float toE, float piv1, float piv2, int fromX, int toX,int fromY, int toY, int dur, int offset){
		TranslateAnimation trans = new TranslateAnimation(fromX, toX, fromY, toY);
		trans.setDuration(dur);
		trans.setStartOffset(offset);
		// Rotation in degrees around a pivot given as fractions of the view's size, timed like the
		// translation so both run together.
		RotateAnimation rotate = new RotateAnimation(fromE, toE, Animation.RELATIVE_TO_SELF, piv1, Animation.RELATIVE_TO_SELF, piv2);
		rotate.setDuration(dur);
		rotate.setStartOffset(offset);
		ViewHelper.createAnimationSet(true, rotate, trans, true, view);
		
	}
	
	
	/**
	 * Unlike the view animations above, ObjectAnimator changes the real rotationX and alpha
	 * properties, so the end values remain after the set finishes. The set's duration overrides
	 * each child's, and the delay applies to the whole set.
	 */
	public static void rotateFadeObject(View view, int fromRot, int toRot, float fromScaleX, float fromScaleY, int fromA, int toA, int dur, int delay){
		ObjectAnimator rotate = ObjectAnimator.ofFloat(view, "rotationX", fromRot, toRot);
		ViewHelper.setInterpolatorObject(rotate);
		ObjectAnimator fade = ObjectAnimator.ofFloat(view, "alpha", fromA, toA);
		final AnimatorSet set = new AnimatorSet();
		set.playTogether(rotate, fade);
		set.setDuration(dur);
		set.setStartDelay(delay);
		set.start();
	}
	
	public static void animatePopOutEffect(View view, int offset){
		// Grows from nothing to 110% around the centre over 500 ms, then shrinks toward 85% over
		// 250 ms. With offset 200, growth runs from 200 to 700 ms and the shrink from 700 to 950
		// ms.
		ScaleAnimation scaleAnim1 = new ScaleAnimation(0f, 1.1f, 0f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnim1.setDuration(500);
		scaleAnim1.setStartOffset(offset);
		scaleAnim1.setFillAfter(true);
		
		ScaleAnimation scaleAnim2 = new ScaleAnimation(1f, 0.85f, 1f, 0.85f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnim2.setDuration(250);
		AnimationSet scaleAnim2OffSet = ViewHelper.createAnimationSet(scaleAnim2, 500 + offset, true, false);
		ViewHelper.addTwoAndStart(scaleAnim2OffSet, scaleAnim1, scaleAnim2, view, scaleAnim2OffSet);
	}

}
