/*
 * Static helpers that build and start view animations: scale pops, fades, rotations, translations
 * and repeating blinks. Callers pass the target view plus timing values in milliseconds. Each
 * method either starts the animation directly or hands the built animations and the view to
 * ViewHelper. The two blink methods repeat by calling themselves from the end listener of the
 * current round, carrying an iteration count forward until it reaches the total.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l04.t03.sc02;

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

public class Animations
{
	/**
	 * scale animation
	 */
	public static void animatePopOutEffect(final View vw,int offset)
	{
		// Grows from nothing to 110% about the view's centre, since both pivots are 0.5 of its own
		// size, over 500 ms after offset; fillAfter keeps the 110% scale once it ends.
		ScaleAnimation s1 = new ScaleAnimation(0, 1.1f, 0, 1.1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		s1.setDuration(500);
		s1.setStartOffset(offset);
		s1.setFillAfter(true);
		// Shrinks from full size to 85% over 250 ms and is handed to ViewHelper with a start of
		// 500 + offset, the moment the first scale ends; offset 200 gives a grow from 200 to 700
		// ms and a settle from 700 to 950 ms.
		ScaleAnimation s2 = new ScaleAnimation(1, 0.85f, 1, 0.85f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		s2.setDuration(250);
		AnimationSet as = ViewHelper.alphaOffsetAnimationSet(s2,500 + offset,true,false);
		ViewHelper.addTwoAndStart(as, s1, s2, vw, as);
	}
	
	/**
	 * make pulse effect visible by blinking
	 * @param offset - startOffset
	 * @param iteration - current blinking iteration
	 * @param iterations - total blinking iterations
	 * @param blinkDuration - duration of each fade
	 * @param inTime - delay between fading in and fading out
	 */
	public static void blinkEffect(final View animVw,final int offset,final int iteration,final int iterations,final int blinkDuration,final int inTime)
	{
		// One round fades in over blinkDuration, then fades out over blinkDuration starting at
		// offset + inTime; with offset 0, blinkDuration 300 and inTime 500 the view is fully shown
		// at 300 ms, starts fading at 500 ms and is gone at 800 ms.
		AlphaAnimation trueAnim = new AlphaAnimation(0, 1);
		trueAnim.setDuration(blinkDuration);
		AlphaAnimation falseAnim = ViewHelper.offsetAndCreateAlpha(trueAnim, offset, 1, 0);
		falseAnim.setDuration(blinkDuration);
		falseAnim.setStartOffset(offset + inTime);
		// The next counter and the decision to continue are fixed now for the listener. Rounds
		// continue while iteration < iterations, so starting at 0 with iterations 3 runs rounds 0,
		// 1, 2 and 3, four in all.
		final int ctrVal = iteration + 1;
		final boolean enableListener = (iteration<iterations);
		AnimationSet set = ViewHelper.setListenerAndCreateSet(falseAnim, new Animation.AnimationListener()
		{
			@Override public void onAnimationStart(Animation animation) {}
			@Override public void onAnimationRepeat(Animation animation) {}

			@Override public void onAnimationEnd(Animation animation)
			{
				// Later rounds always use a 400 ms offset, not the offset the first caller gave.
				if(enableListener)blinkEffect(animVw, 400, ctrVal, iterations,blinkDuration,inTime);//pulse again
			}
		}, false, trueAnim, falseAnim);
		animVw.startAnimation(set);
	}
	
	/**
	 * fade view and set invisible, whose alpha is set to zero
	 */
	public static void fadeView(View vw,int from,int to,int duration,int offset)
	{
		// Alpha values are ints here, so only whole values such as 0 and 1 can be given.
		AlphaAnimation a = new AlphaAnimation(from,to);
		a.setDuration(duration);
		a.setStartOffset(offset);
		vw.startAnimation(a);
		// Visibility changes right after the animation starts, not when it ends, and any target
		// other than 1 makes the view INVISIBLE.
		vw.setVisibility(to==1?View.VISIBLE:View.INVISIBLE);
	}
	
	/**
	 * rotate and fade view
	 */
	public static void rotateFadeObject(View animVw,int rotate,int to,float px,float py,int from,int alphaTo,int duration,int startOffset)
	{
		// Property animators set the view's own rotationX and alpha, so the end values remain
		// after the set finishes; rotationX turns the view about its horizontal axis.
		ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(animVw, "rotationX", rotate,to);
		ViewHelper.setInterpolatorObject(rotateAnimator);
		ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(animVw, "alpha", from, alphaTo);
		AnimatorSet set= new AnimatorSet();
		set.playTogether(rotateAnimator, alphaAnimator);
		// The duration set on the AnimatorSet applies to both child animators.
		set.setDuration(duration);
		set.setStartDelay(startOffset);
		set.start();
	}
	
	/**
	 * rotate and translate view
	 */
	public static void rotateTrans(View animVw,float rotate,float to,float px,float py,int fromX,int toX,int fromY,int toY,int duration,int startOffset)
	{
		TranslateAnimation trans = new TranslateAnimation(fromX, toX, fromY, toY);
		trans.setDuration(duration);
		trans.setStartOffset(startOffset);
		// px and py are fractions of the view's own width and height, so 0.5 and 0.5 rotate it
		// about its centre.
		RotateAnimation a1 = new RotateAnimation(rotate, to,Animation.RELATIVE_TO_SELF,px,Animation.RELATIVE_TO_SELF,py);
		a1.setDuration(duration);
		a1.setStartOffset(startOffset);
		ViewHelper.createAnimationSet(true, a1, trans, true, animVw);
	}

	/**
	 * scale and fade view
	 */
	public static void scaleFade(View animVw,float from,float to,float fromY,float toY,float px,float py,int fromAlpha,int toAlpha,int duration,int offset)
	{
		Animation scaleAnim = new ScaleAnimation(from,to,fromY,toY,Animation.RELATIVE_TO_SELF,px,Animation.RELATIVE_TO_SELF,py);
		AlphaAnimation fadeAnim = new AlphaAnimation(fromAlpha,toAlpha);
		// true makes the children share the set's interpolator, and the set's duration applies to
		// both the fade and the scale.
		AnimationSet set = new AnimationSet(true);
		set.setDuration(duration);
		ViewHelper.addAnimationWithOffset(set, offset, true, fadeAnim);
		set.addAnimation(scaleAnim);
		animVw.startAnimation(set);
	}

	
	/**
	 * translate view
	 */
	public static void trans(View vw,int fromX,int toX,int fromY,int toY,int duration,int offset)
	{
		TranslateAnimation animTrans = new TranslateAnimation(fromX,toX, fromY, toY);
		animTrans.setStartOffset(offset);
		animTrans.setDuration(duration);
		// fillAfter keeps the view drawn at the end position, but a view animation does not move
		// its layout position, so touches still land at the original place.
		animTrans.setFillAfter(true);
		vw.startAnimation(animTrans);
	}
	
	/**
	 * blink and translate the view simultaneously; use TranslateAnimation for shaking
	 */
	public static void transBlinkEffect(final View animVw,final int fromX,final int toX,final int fromY,final int toY,int offset,final int iteration,final int iterations,final int blinkDuration,final int inTime)
	{
		//create alpha animations
		AlphaAnimation trueAnim = new AlphaAnimation(0, 1);
		trueAnim.setDuration(blinkDuration);
		AlphaAnimation falseAnim = ViewHelper.offsetAndCreateAlpha(trueAnim, offset, 1, 0);
		falseAnim.setDuration(blinkDuration);
		falseAnim.setStartOffset(offset + inTime);
		// The view moves from (fromX, fromY) to (toX, toY) while fading in, and tt2 moves it back
		// while fading out, on the same timings as the alpha pair, so each round ends where it
		// began.
		TranslateAnimation tt = new TranslateAnimation(fromX, toX, fromY, toY);
		tt.setDuration(blinkDuration);
		tt.setStartOffset(offset);
		TranslateAnimation tt2 = new TranslateAnimation(toX,fromX,toY,fromY);
		tt2.setDuration(blinkDuration);
		tt2.setStartOffset(offset + inTime);
		
		final int ctrVal = iteration + 1;
		final boolean enableListener = (iteration<iterations);
		AnimationSet set = ViewHelper.setListenerAndCreateSet(falseAnim, new Animation.AnimationListener()
		{
			@Override public void onAnimationStart(Animation animation) {}
			@Override public void onAnimationRepeat(Animation animation) {}

			@Override public void onAnimationEnd(Animation animation)
			{
				// Repeats along the same path with a 400 ms offset and the next counter, stopping
				// under the same iteration < iterations rule as blinkEffect.
				if(enableListener)transBlinkEffect(animVw, fromX, toX, fromY, toY, 400, ctrVal, iterations, blinkDuration,inTime);//pulse again
			}
		}, false, trueAnim,tt);
		ViewHelper.addTwoAndStart(set, falseAnim, tt2, animVw, set);
	}
	
	/**
	 * translate and fade view
	 */
	public static void transFadeView(View animVw,final float alphaFrom,final float alphaTo,int fromX,int fromY,int toX,int toY,int duration,int offset,boolean fillAfter)
	{
		AlphaAnimation a = new AlphaAnimation(alphaFrom, alphaTo);
		a.setDuration(duration);
		a.setStartOffset(offset);
		TranslateAnimation trans = new TranslateAnimation(fromX, toX, fromY,toY);
		trans.setDuration(duration);
		trans.setStartOffset(offset);
		AnimationSet set = ViewHelper.createAnimationSet(false, trans,a);
		// Without fillAfter the view returns to its unanimated look when the set ends.
		if(fillAfter)set.setFillAfter(true);
		animVw.startAnimation(set);
		// Only an exact 0 or 1 target changes visibility; a partial alpha such as 0.5 leaves
		// visibility as it was.
		if(alphaTo==1)
		{
			animVw.setVisibility(View.VISIBLE);
		}
		else if(alphaTo==0)
		{
			animVw.setVisibility(View.INVISIBLE);
		}
	}
	
	
}
