/*
 * Static helpers that start animations on a view, with offsets and durations in milliseconds. Most
 * use view animations (scale, alpha, translate, rotate), often grouped through ViewHelper. A few
 * use ObjectAnimator in an AnimatorSet, which changes the view's real rotation, alpha or scale.
 * The two blink helpers repeat by calling themselves again from an end listener. fadeView and
 * transFadeView also set visibility to match the target alpha.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l04.t01.sc01;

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
	 * Grows the view from nothing to 1.1 about its centre over 500 ms, then schedules a 250 ms
	 * shrink from 1.0 to 0.85 at offset + 500, when the grow ends (offset 200 → shrink runs from
	 * 700 to 950 ms).
	 */
	public static void animatePopOutEffect(final View animVw, int offset){
		ScaleAnimation scaleAnim1 = new ScaleAnimation(0.0f, 1.1f, 0.0f, 1.1f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnim1.setDuration(500);
		scaleAnim1.setStartOffset(offset);
		scaleAnim1.setFillAfter(true);
		
		ScaleAnimation scaleAnim2 = new ScaleAnimation(1.0f, 0.85f, 1.0f, 0.85f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnim2.setDuration(250);
		
		AnimationSet animPopOut = ViewHelper.createAnimationSet(scaleAnim2, offset + 500, true, false);

		ViewHelper.addTwoAndStart(animPopOut, scaleAnim1, scaleAnim2, animVw, animPopOut);
	}
	
	/**
	 * Pivot values are fractions of the view's own size, so 0.5, 0.5 is its centre; fill-after
	 * keeps the end scale.
	 */
	public static void scale(View v, float fx, float tx, float fy, float ty, float oStx, float oStY, int dur, int off){
		ScaleAnimation scale = new ScaleAnimation(fx,tx,fy,ty, Animation.RELATIVE_TO_SELF, oStx, Animation.RELATIVE_TO_SELF, oStY);
		scale.setDuration(dur);
		scale.setStartOffset(off);
		scale.setFillAfter(true);
		v.startAnimation(scale);
	}
	
	
	/**
	 * Fades in over time ms, then fades out over time ms starting at STX + dur (STX 400, dur 1000
	 * → fade-out from 1400 ms). On end it calls itself again with STX 400 and counter + 1 while
	 * counter < noOfRepeats, so counter 0 with noOfRepeats 2 gives three blinks.
	 */
	public static void blinkEffect(final View animVw, int STX, int counter, int noOfRepeats, int time, final int dur){
		AlphaAnimation alphaAnimin = new AlphaAnimation(0, 1);
		alphaAnimin.setDuration(time);
		
		AlphaAnimation alphaAnimOut = ViewHelper.offsetAndCreateAlpha(alphaAnimin, STX, 1, 0);
		alphaAnimOut.setDuration(time);
		alphaAnimOut.setStartOffset(STX+dur);
		
		final int newCounter = counter + 1;
		final boolean isRepeatable = counter < noOfRepeats;
		final int repeats = noOfRepeats;
		final int vTime = time;
		
		AnimationSet animationSet = ViewHelper.setListenerAndCreateSet(alphaAnimOut, new Animation.AnimationListener() {
			int nCounter = newCounter;
			boolean isRepeat = isRepeatable;
			@Override
			public void onAnimationEnd(Animation arg0) {
				if(isRepeat){
					blinkEffect(animVw, 400, nCounter,repeats, vTime, dur);
				}
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {}

			@Override
			public void onAnimationStart(Animation arg0) {}
			
		}, false, alphaAnimin, alphaAnimOut);

		animVw.startAnimation(animationSet);
	}
	
	
	/**
	 * Arguments run fx, tx, fy, ty, matching TranslateAnimation's from-X, to-X, from-Y, to-Y, as
	 * pixel offsets from the laid-out position.
	 */
	public static void trans(View v, int fx, int tx, int fy, int ty, int dur, int off){
		TranslateAnimation translateAnim = new TranslateAnimation(fx, tx, fy, ty);
		translateAnim.setStartOffset(off);
		translateAnim.setDuration(dur);
		translateAnim.setFillAfter(true);
		v.startAnimation(translateAnim);
	}
	
	/**
	 * The alpha and the scale share the set's interpolator and its dur; st and ed are ints, so
	 * only whole alphas such as 0 and 1 can be given.
	 */
	public static void scaleFade(View v, float stSx, float edSx, float stSy, float edSy, float x, float y, int st, int ed, int dur, int off){
		ScaleAnimation scale = new ScaleAnimation(stSx, edSx, stSy, edSy, Animation.RELATIVE_TO_SELF, x, Animation.RELATIVE_TO_SELF, y);
		AlphaAnimation alphaAnim = new AlphaAnimation(st, ed);
		AnimationSet setAnim = new AnimationSet(true);
		setAnim.setDuration(dur);
		ViewHelper.addAnimationWithOffset(setAnim, off, true, alphaAnim);
		setAnim.addAnimation(scale);
		v.startAnimation(setAnim);
	}
	
	public static void transFadeView(View v, float a1, float a2,
			int x1, int y1, int x2, int y2, int dur, int off, boolean fill) {
		AlphaAnimation alpha = new AlphaAnimation(a1, a2);
		alpha.setDuration(dur);
		alpha.setStartOffset(off);
		
		TranslateAnimation trans = new TranslateAnimation(x1, x2, y1, y2);
		trans.setDuration(dur);
		trans.setStartOffset(off);

		AnimationSet transAnim = ViewHelper.createAnimationSet(false, trans, alpha);
		if(fill)transAnim.setFillAfter(true);
		v.startAnimation(transAnim);
		
		// Only exact end alphas change visibility: 1 shows the view, 0 hides it, and other values
		// leave it as it is. Hiding at once does not cut the fade short, because a view with an
		// attached animation keeps being drawn until it ends.
		if(a2 == 1f){
			v.setVisibility(View.VISIBLE);
		} else if(a2 == 0f){
			v.setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * Rotates from i1 to i2 degrees about pivot fractions (d1, d2) while moving from (x1, y1) to
	 * (x2, y2), both over dur ms after off; v reaches the animation only through the ViewHelper
	 * call.
	 */
	public static void rotateTrans(View v, float i1, float i2, float d1, float d2, int x1, int x2, int y1, int y2, int dur, int off){
		TranslateAnimation trans = new TranslateAnimation(x1, x2, y1, y2);
		trans.setDuration(dur);
		trans.setStartOffset(off);
		RotateAnimation rotate = new RotateAnimation(i1, i2, Animation.RELATIVE_TO_SELF, d1, Animation.RELATIVE_TO_SELF, d2);
		rotate.setDuration(dur);
		rotate.setStartOffset(off);
		ViewHelper.createAnimationSet(true, rotate, trans, true, v);
	}
	
	
	/**
	 * Works like blinkEffect but also slides: it moves from (fX, fY) to (tX, tY) over time ms from
	 * STX and moves back from STX + dur with the fade-out. Each repeat restarts at STX 400.
	 */
	public static void transBlinkEffect(final View animVw, int fX, int tX, int fY, int tY, int STX, final int counter, 
			final int noOfRepeats, final int time, final int dur){
		AlphaAnimation alphaAnimin = new AlphaAnimation(0, 1);
		alphaAnimin.setDuration(time);
		AlphaAnimation alphaAnimOut = ViewHelper.offsetAndCreateAlpha(alphaAnimin, STX, 1, 0);
		alphaAnimOut.setDuration(time);
		alphaAnimOut.setStartOffset(STX+dur);
		
		final int newCounter = counter + 1;
		final boolean isRepeatable = counter < noOfRepeats;
		
		TranslateAnimation translateAnimin = new TranslateAnimation(fX,tX,fY,tY);
		translateAnimin.setDuration(time);
		translateAnimin.setStartOffset(STX);
		
		TranslateAnimation translateAnimOut = new TranslateAnimation(tX,fX,tY,fY);
		translateAnimOut.setDuration(time);
		translateAnimOut.setStartOffset(STX+dur);
		
		AnimationSet animationSet = ViewHelper.setListenerAndCreateSet(alphaAnimOut, new Animation.AnimationListener() {
			int nCounter = newCounter;
			boolean isRepeat = isRepeatable;
			@Override
			public void onAnimationEnd(Animation arg0) {
				if(isRepeat){
					transBlinkEffect(animVw, fX, tX, fY, tY, 400, nCounter, noOfRepeats, time, dur);
				}
			}
			
			@Override
			public void onAnimationRepeat(Animation arg0) {}
			
			@Override
			public void onAnimationStart(Animation arg0) {}
			
		}, false, alphaAnimin, translateAnimin);

		ViewHelper.addTwoAndStart(animationSet, alphaAnimOut, translateAnimOut, animVw, animationSet);
	}

	public static void fadeView(View view, int fromAlpha, int toAlpha, int duration,
			int offset) {
		AlphaAnimation alphaAnimation = new AlphaAnimation(fromAlpha, toAlpha);
		alphaAnimation.setDuration(duration);
		alphaAnimation.setStartOffset(offset);
		
		view.startAnimation(alphaAnimation);
		
		// Unlike transFadeView, any toAlpha other than 1 hides the view.
		view.setVisibility((toAlpha == 1) ? View.VISIBLE : View.INVISIBLE);
	}


	/**
	 * rotationX is in degrees about the horizontal axis; the set's duration and start delay apply
	 * to both animators.
	 */
	public static void rotateFadeObject(View view, int value1, int value2, float f,
			float h, int alphafrom, int alphato, int duration, int offset) {
		
		// Rotation
		ObjectAnimator rotateAnimation = ObjectAnimator.ofFloat(view, "rotationX", value1, value2);
		ViewHelper.setInterpolatorObject(rotateAnimation);

		// Alpha
		ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(view, "alpha", alphafrom, alphato);

		AnimatorSet animSet = new AnimatorSet();
		animSet.playTogether(rotateAnimation, alphaAnimation);
		
		animSet.setDuration(duration);
		animSet.setStartDelay(offset);
		animSet.start();

	}

	/**
	 * Both axes scale from i to f together over a fixed 800 ms about the view's current pivot,
	 * which is its centre unless changed.
	 */
	public static void scaleObject(View view, float i, float f) {
		ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", i, f);
		ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", i, f);
		scaleX.setDuration(800);
		scaleY.setDuration(800);
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.play(scaleY).with(scaleX);
		animatorSet.start();
	}


	/**
	 * Animates any float property named by property, such as "translationX", from startVal to
	 * endVal after offset ms; the name must match a float setter on the view.
	 */
	public static void runAnimationTrans_overloaded(View view, String property, int duration, int offset, float startVal, float endVal) {

		AnimatorSet animSet = new AnimatorSet();
		animSet.play(ObjectAnimator.ofFloat(view, property, startVal, endVal));
		
		animSet.setDuration(duration);
		animSet.setStartDelay(offset);
		animSet.start();

	}
    


}
