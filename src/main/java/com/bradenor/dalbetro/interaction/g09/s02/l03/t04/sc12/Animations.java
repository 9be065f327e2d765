/*
 * Stateless static helpers that build and start animations on a given view. Most use view
 * Animations, which change only how the view is drawn, and some combine them through ViewHelper.
 * rotateFadeObject uses ObjectAnimator, which changes real view properties. The two blink helpers
 * repeat themselves from their end listener, adding one to a counter each round until it reaches
 * bcount.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t04.sc12;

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
	 * Both parts share one duration and start offset, so the move and the turn run in step. The
	 * pivot values are fractions of the view's own size, so 0.5, 0.5 turns it about its centre.
	 */
	public static  void rotateTrans( final View view,float fromDegree,float toDegree,float pivotX,float pivotY,int fromXDelta,int toXDelta,int fromYDelta,int 	toYDelta,int rotate_duration,int startOffsetRotate){
		TranslateAnimation transAnim ;
		RotateAnimation rotateAnim;
		
		transAnim=new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
		transAnim.setDuration(rotate_duration);
		transAnim.setStartOffset(startOffsetRotate);
		
		rotateAnim=new RotateAnimation(fromDegree, toDegree, RotateAnimation.RELATIVE_TO_SELF, pivotX,
				RotateAnimation.RELATIVE_TO_SELF, pivotY);
		rotateAnim.setDuration(rotate_duration);
		rotateAnim.setStartOffset(startOffsetRotate);
		
		ViewHelper.createAnimationSet(true, rotateAnim, transAnim,true,view);
		
	}
	
	/**
	 * Only the fade gets the start offset, added through ViewHelper, so the scale starts at once.
	 * The duration set on the AnimationSet is applied to its children.
	 */
	public static void scaleFade(View view, float fromX,float toX,float fromY,float toY,float valueX,float valueY,int fromAlpha,int toAlpha,
									int ifDuration,int ifStartOffset){
		ScaleAnimation scaleAnim = new ScaleAnimation(fromX, toX, fromY, toY,
				ScaleAnimation.RELATIVE_TO_SELF, valueX,
				ScaleAnimation.RELATIVE_TO_SELF,valueY);
		AlphaAnimation alphaAnim = new AlphaAnimation(fromAlpha, toAlpha);
		AnimationSet set = new AnimationSet(true);
		set.setDuration(ifDuration);
		ViewHelper.addAnimationWithOffset(set, ifStartOffset, true, alphaAnim);
		set.addAnimation(scaleAnim);
		view.startAnimation(set);
	}
	
	/**
	 * Visibility is set right after starting, from the target alpha: 1 makes the view visible, 0
	 * makes it invisible, and any other value leaves it as it is. The checks use exact float
	 * equality. Without fillAfterDone, the view jumps back to its layout position when the
	 * animation ends.
	 */
	public static  void transFadeView( View item,float alpha1, float alpha2, int fromXDelta,int fromYDelta,int toXDelta,int toYDelta, int duration, int offsetTime,boolean fillAfterDone){
		
		AlphaAnimation fadeIn;
		fadeIn = new AlphaAnimation(alpha1, alpha2);
		fadeIn.setDuration(duration);
		fadeIn.setStartOffset(offsetTime);
		TranslateAnimation trans = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
		trans.setDuration(duration);
		trans.setStartOffset(offsetTime);
		
		AnimationSet set =ViewHelper.createAnimationSet(false, trans, fadeIn);
		if(fillAfterDone){
			set.setFillAfter(true);
		}
		item.startAnimation(set);
		if(alpha2 == 1f)
			item.setVisibility(View.VISIBLE);
		else if(alpha2 == 0f)
			item.setVisibility(View.INVISIBLE);
	}


	/**
	 * Rotation about the horizontal axis and alpha run together on the real properties, so their
	 * end values stay after the animation. Only the rotation gets its interpolator from
	 * ViewHelper.
	 */
	public static void rotateFadeObject(View vw,int fromX, int toX, float x, float y, int fromA,int toA, int duration,int offset)
	{
		ObjectAnimator r1,r2;
		
		r1 = ObjectAnimator.ofFloat(vw, "rotationX", fromX, toX);
		ViewHelper.setInterpolatorObject(r1);
		r2 = ObjectAnimator.ofFloat(vw, "alpha", fromA, toA);
		
		AnimatorSet set = new AnimatorSet();
		set.playTogether(r1,r2);
		set.setDuration(duration);
		set.setStartDelay(offset);
		set.start();
	}

	/**
	 * Unlike transFadeView, any target other than 1 makes the view invisible.
	 */
	public static void fadeView( View item, int alpha1, int alpha2,int duration, int offsetTime){
		
		AlphaAnimation fadeIn;
		fadeIn = new AlphaAnimation(alpha1, alpha2);
		fadeIn.setDuration(duration);
		fadeIn.setStartOffset(offsetTime);
		item.startAnimation(fadeIn);
		if(alpha2 == 1)
			item.setVisibility(View.VISIBLE);
		else
			item.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * The deltas are pixel offsets from the layout position, and fill-after keeps the view drawn
	 * at the end offset.
	 */
	public static void trans( View view,int fromXDelta,int toXDelta,int fromYDelta,int toYDelta,int duration, int offset){
		
		
		TranslateAnimation transAnim = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
		transAnim.setStartOffset(offset);
		transAnim.setDuration(duration);
		transAnim.setFillAfter(true);
		view.startAnimation(transAnim);
	}
	
	
	

	/**
	 * Each round fades the view in, then fades it out starting offsetTime+delay ms later. If ctr
	 * is below bcount, the end listener starts the next round with a 400 ms offset and ctr+1. For
	 * example, ctr 0 and bcount 2 gives rounds with ctr 0, 1 and 2, so three blinks.
	 */
	public static void blinkEffect( final View animVw,int offsetTime,final int ctr,final int bcount,final int duration,final int delay){
		boolean enableListener;
		int ctrVal;
		
		AlphaAnimation visivbility1 = new AlphaAnimation(0.0f, 1.0f);
		visivbility1.setDuration(duration);
		
		AlphaAnimation alphaOffsetAnimationSet = ViewHelper.offsetAndCreateAlpha(visivbility1, offsetTime, 1.0f, 0.0f);
		alphaOffsetAnimationSet.setDuration(duration);
		// Setting this after the ViewHelper call means offsetTime+delay is the fade-out's final
		// start offset.
		alphaOffsetAnimationSet.setStartOffset(offsetTime+delay);
		
		ctrVal = ctr+1;
		
		if(ctr < bcount)
			enableListener = true;
		else 
			enableListener = false;
		
		
		animVw.startAnimation(ViewHelper.setListenerAndCreateSet(alphaOffsetAnimationSet,
														new Animation.AnimationListener() {
														
														@Override
														public void onAnimationStart(Animation animation) {
														}
														
														@Override
														public void onAnimationRepeat(Animation animation) {
														}
														
														@Override
														public void onAnimationEnd(Animation animation) {
															if(enableListener)
																blinkEffect(animVw, 400, ctrVal, bcount, duration, delay);
														}
													}
														, false,visivbility1,alphaOffsetAnimationSet));
		
		
	}	
	
	/**
	 * This follows the same rounds as blinkEffect, but the view also moves from the from deltas to
	 * the to deltas while fading in, then moves back while fading out. The return move shares the
	 * fade-out's offset.
	 */
	public static void transBlinkEffect( 
			final View animVw,final int fromXDelta,final int toXDelta,final int fromYDelta,final int toYDelta,
			int offsetTime,final int ctr,final int bcount,final int duration,final int delay){
		boolean enableListener;
		int ctrVal;
		
		AlphaAnimation visivbility1 = new AlphaAnimation(0.0f, 1.0f);
		visivbility1.setDuration(duration);
		
		final AlphaAnimation alphaOffsetAnimationSet = ViewHelper.offsetAndCreateAlpha(visivbility1, offsetTime, 1.0f, 0.0f);
		alphaOffsetAnimationSet.setDuration(duration);
		alphaOffsetAnimationSet.setStartOffset(offsetTime+delay);
		
		final TranslateAnimation trans = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
		trans.setDuration(duration);
		trans.setStartOffset(offsetTime);
		
		final TranslateAnimation trans1 = new TranslateAnimation(toXDelta, fromXDelta, toYDelta, fromYDelta);
		trans1.setDuration(duration);
		trans1.setStartOffset(offsetTime+delay);
		
		ctrVal = ctr+1;
		
		if(ctr < bcount)
			enableListener = true;
		else 
			enableListener = false;

		AnimationSet as = ViewHelper.setListenerAndCreateSet(alphaOffsetAnimationSet,
														new Animation.AnimationListener() {
														
														@Override
														public void onAnimationStart(Animation animation) {
														}
														
														@Override
														public void onAnimationRepeat(Animation animation) {
														}
														
														@Override
														public void onAnimationEnd(Animation animation) {
															if(enableListener)
																transBlinkEffect(animVw, fromXDelta, toXDelta,
																	fromYDelta, toYDelta, 400, ctrVal, bcount, duration, delay);
														}
													}
														, false,visivbility1,trans);
		
		ViewHelper.addTwoAndStart(as, alphaOffsetAnimationSet, trans1,animVw,as);
		
		
	}			
	
	
	/**
	 * The view grows from nothing to 1.1 about its centre over 500 ms after the offset. The shrink
	 * to a factor of 0.85 over 250 ms starts at 500+offset, just as the growth ends. For example,
	 * with offset 200 it grows from 200 to 700 ms and shrinks from 700 to 950 ms.
	 */
	public static void animatePopOutEffect( View view,final int offset)
	{
		ScaleAnimation zoomUpAnim = new ScaleAnimation(0, 1.1f, 0, 1.1f,
				ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
				ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		zoomUpAnim.setDuration(500);
		zoomUpAnim.setStartOffset(offset);
		zoomUpAnim.setFillAfter(true);

		ScaleAnimation zoomDownAnim = new ScaleAnimation(1.0f, 0.85f, 1f, 0.85f,
				ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
				ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		zoomDownAnim.setDuration(250);

		AnimationSet zoomDown = ViewHelper.alphaOffsetAnimationSet(zoomDownAnim, 500+offset, true, false);
		ViewHelper.addTwoAndStart(zoomDown, zoomUpAnim, zoomDownAnim, view, zoomDown);
	}	
	
}
