/*
 * Static helpers that build Android view animations (fade, slide, scale, rotate, blink) and start
 * them on a given view, mostly as fire-and-forget calls. Durations and start offsets are in
 * milliseconds, and several methods delegate set building or starting to ViewHelper. The two blink
 * methods repeat by calling themselves again from an end listener until their counter reaches the
 * limit. Only rotateFadeObject uses property animators, so its rotation and alpha stay on the view
 * afterwards; the rest use view animations.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l12.t01.sc02;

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
	 * Fades the view from fadefrom to fadeTo after startOffsetFade ms, over fadeDur ms.
	 */
	public static void fadeView(final View animVw,int fadefrom,int fadeTo,int fadeDur,int startOffsetFade)
	{
		AlphaAnimation fade=new AlphaAnimation(fadefrom,fadeTo);
		fade.setDuration(fadeDur); // duration of the animation
		fade.setStartOffset(startOffsetFade);

		animVw.startAnimation(fade);
		
		// Visibility is set as soon as the animation is started: fadeTo of 1 gives VISIBLE, and
		// any other value gives INVISIBLE.
		animVw.setVisibility(fadeTo==1?View.VISIBLE:View.INVISIBLE);
	}

	/**
	 * Fades the view in over fadeOffset ms, then fades it out starting at fadein+fadeOutOffset ms,
	 * and repeats. With fadein 400, fadeOutOffset 300 and fadeOffset 200, it fades in from 0 to
	 * 200 ms and fades out from 700 to 900 ms.
	 */
	public static void blinkEffect(final View animVw,final int fadein,final int cnt,final int loop,final int fadeOffset,final int fadeOutOffset){
	
		final AlphaAnimation alphaAnimFadeIn = new AlphaAnimation(0f,1f);
		alphaAnimFadeIn.setDuration(fadeOffset);
		
		final AlphaAnimation alphaAnimFadeOut = ViewHelper.offsetAndCreateAlpha(alphaAnimFadeIn, fadein,1f,0f);
		alphaAnimFadeOut.setDuration(fadeOffset);
		alphaAnimFadeOut.setStartOffset(fadein+fadeOutOffset);

		// The repeat decision is fixed per call. With cnt 0 and loop 2, the calls run for cnt 0, 1
		// and 2, giving three blinks, because loop-cnt+1 cycles run in total.
		final boolean repeat=(cnt<loop)?true:false;
		final int maxLoop=loop;
		final int nextCnt=cnt+1;
		final int FadeOut=fadeOffset;
		final int FadeOffsetOut=fadeOutOffset;
		
		AnimationSet aSetBlink=ViewHelper.setListenerAndCreateSet(alphaAnimFadeOut,new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				if(repeat){
					// Later cycles use a fadein of 400 ms, not the value passed to the first call.
					blinkEffect(animVw,400, nextCnt, maxLoop, FadeOut, FadeOffsetOut);
				}
			}
		},false,alphaAnimFadeIn,alphaAnimFadeOut);
		
		animVw.startAnimation(aSetBlink);
	}
	
	/**
	 * The signature takes x-from, y-from, x-to, y-to, which is a different order from trans. The
	 * transOffset value is the duration of both parts and fadeOffset is their shared start delay.
	 */
	public static void transFadeView(final View animVw,float alphaFrom,float alphaTo,int xDeltaFrom,int yDeltaFrom,int xDeltaTo,int yDeltaTo,int transOffset,int fadeOffset,boolean fAfter){
		AlphaAnimation fadeCnt=new AlphaAnimation(alphaFrom, alphaTo);
		fadeCnt.setDuration(transOffset); 
		fadeCnt.setStartOffset(fadeOffset);
		 
		TranslateAnimation transCnt=new TranslateAnimation(xDeltaFrom,xDeltaTo,yDeltaFrom,yDeltaTo);
		transCnt.setDuration(transOffset);
		transCnt.setStartOffset(fadeOffset);
		
		AnimationSet aSetAll = ViewHelper.createAnimationSet(false, transCnt,fadeCnt);
		if(fAfter)
			aSetAll.setFillAfter(true);
		
		animVw.startAnimation(aSetAll);
		
		// Visibility changes only when alphaTo is exactly 1 or 0, and is left unchanged for any
		// value in between.
		if(alphaTo==1f)
			animVw.setVisibility(View.VISIBLE);
		else if(alphaTo==0f)
			animVw.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * The view slides from (xDeltaFrom,yDeltaFrom) to (xDeltaTo,yDeltaTo) pixels over transOffset
	 * ms after fadeOffset ms. Fill-after keeps it drawn at the end position, but its layout
	 * position does not move.
	 */
	public static void trans(final View animVw,int xDeltaFrom,int xDeltaTo,int yDeltaFrom,int yDeltaTo,int transOffset,int fadeOffset){
		TranslateAnimation transCnt=new TranslateAnimation(xDeltaFrom,xDeltaTo,yDeltaFrom,yDeltaTo);
		transCnt.setStartOffset(fadeOffset);
		transCnt.setDuration(transOffset);
		transCnt.setFillAfter(true);
		
		animVw.startAnimation(transCnt);
	}
	
	/**
	 * Works like blinkEffect, adding a slide. The view moves from the "from" deltas to the "to"
	 * deltas starting at fadein, and moves back starting at fadein+fadeOutOffset, in step with the
	 * fade-out.
	 */
	public static void transBlinkEffect(final View animVw,
			final int xdFrom,final int xdTo,final int ydFrom,final int yTo,final int fadein,final int cnt,final int loop,final int fadeOffset,final int fadeOutOffset){
	
		final AlphaAnimation alphaAnimFadeIn = new AlphaAnimation(0f,1f);
		alphaAnimFadeIn.setDuration(fadeOffset);
		
		final AlphaAnimation alphaAnimFadeOut = ViewHelper.offsetAndCreateAlpha(alphaAnimFadeIn, fadein,1f,0f);
		alphaAnimFadeOut.setDuration(fadeOffset);
		alphaAnimFadeOut.setStartOffset(fadein+fadeOutOffset);
		
		final TranslateAnimation transCntFrom = new TranslateAnimation(xdFrom,xdTo,ydFrom,yTo);
		transCntFrom.setDuration(fadeOffset);
		transCntFrom.setStartOffset(fadein);
		
		final TranslateAnimation transCntTo = new TranslateAnimation(xdTo,xdFrom,yTo,ydFrom);
		transCntTo.setDuration(fadeOffset);
		transCntTo.setStartOffset(fadein+fadeOutOffset);
		
		final boolean repeat=(cnt<loop)?true:false;
		final int maxLoop=loop;
		final int nextCnt=cnt+1;
		final int FadeOut=fadeOffset;
		final int FadeOffsetOut=fadeOutOffset;
		
		AnimationSet aSet1 = ViewHelper.setListenerAndCreateSet(alphaAnimFadeOut, new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				if(repeat){
					// As in blinkEffect, each repeat uses a fadein of 400 ms and cnt+1.
					transBlinkEffect(animVw,xdFrom,xdTo,ydFrom,yTo,400, nextCnt, maxLoop, FadeOut, FadeOffsetOut);
				}
			}
		},false, alphaAnimFadeIn,transCntFrom);
		
		ViewHelper.addTwoAndStart(aSet1,alphaAnimFadeOut,transCntTo,animVw,aSet1);
	}
	
	
	/**
	 * The pivot values are fractions of the view's own size, so 0.5 is its centre. The rotDur
	 * value is the duration of the whole set and rotOffset is the start delay.
	 */
	public static void scaleFade(final View cmpScaleView,float rFromX,float rToX,float rFromY,float rToY,float pivotX,float pivotY,
			int fadeFrom,int fadeTo,int rotDur,int rotOffset){
		
		ScaleAnimation rTrans=new ScaleAnimation(rFromX,rToX, rFromY,rToY,Animation.RELATIVE_TO_SELF,pivotX,Animation.RELATIVE_TO_SELF,pivotY);

		AlphaAnimation fade=new AlphaAnimation(fadeFrom, fadeTo);
		
		// A set built with true shares one interpolator across all its children.
		AnimationSet aSetAll=new AnimationSet(true);
		aSetAll.setDuration(rotDur);
		ViewHelper.addAnimationWithOffset(aSetAll,rotOffset,true,fade);
		aSetAll.addAnimation(rTrans);
		
		cmpScaleView.startAnimation(aSetAll);
	}
	
	/**
	 * Rotation and slide share the same duration and start offset, so they run in step.
	 */
	public static void rotateTrans(final View rotView,float rFrom,float rTo,float pivotX,float pivotY,
			int xdFrom,int xdTo,int ydFrom,int ydTo,int rotDur,int rotOffset){
		TranslateAnimation anVert = new TranslateAnimation(xdFrom, xdTo, ydFrom, ydTo);
		anVert.setDuration(rotDur);
		anVert.setStartOffset(rotOffset);
		
		RotateAnimation rotateAnim = new RotateAnimation(rFrom, rTo, RotateAnimation.RELATIVE_TO_SELF, pivotX, RotateAnimation.RELATIVE_TO_SELF, pivotY);
		rotateAnim.setDuration(rotDur);
		rotateAnim.setStartOffset(rotOffset);
		
		ViewHelper.createAnimationSet(true,rotateAnim,anVert,true,rotView);
	}
	
	/**
	 * Uses property animators, so the rotationX tilt and the alpha value stay on the view after
	 * the animation ends. The int angle and alpha arguments are widened to float.
	 */
	public static void rotateFadeObject(final View rotaFadeView,int rFrom,int rTo,float xPivot,float yPivot,int al_from,int al_to
			,int animDur,int animOffset){
		ObjectAnimator rotAnim = ObjectAnimator.ofFloat(rotaFadeView, "rotationX", rFrom , rTo);
		ViewHelper.setInterpolatorObject(rotAnim);
		ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(rotaFadeView, "alpha", al_from,al_to);
		AnimatorSet aSetAll = new AnimatorSet();
		aSetAll.playTogether(rotAnim,fadeAnim);
		aSetAll.setDuration(animDur);
		aSetAll.setStartDelay(animOffset);
		aSetAll.start();
	}
	
	/**
	 * The view grows from nothing to 110% about its centre over 500 ms, starting after offset ms.
	 * Then it shrinks over 250 ms starting at offset+500, so with offset 100 it grows from 100 to
	 * 600 ms and shrinks from 600 to 850 ms.
	 */
	public static void animatePopOutEffect(View animateView,int offset){
		final ScaleAnimation scaleup=new ScaleAnimation(0,1.1f,0, 1.1f, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
		scaleup.setDuration(500);
		scaleup.setStartOffset(offset);
		scaleup.setFillAfter(true);
		
		final ScaleAnimation scaleDown=new ScaleAnimation(1, 0.85f,1, 0.85f, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
		scaleDown.setDuration(250);
		final AnimationSet subscaleDown=ViewHelper.scaleOffsetAnimationSet(scaleDown,offset+500,true,false);
		ViewHelper.addTwoAndStart(subscaleDown,scaleup,scaleDown,animateView, subscaleDown);
	}
}
