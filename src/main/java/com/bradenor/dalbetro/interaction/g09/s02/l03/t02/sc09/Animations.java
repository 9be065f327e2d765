/*
 * Static helpers that start animations on a given View, with durations and start offsets in
 * milliseconds. Most build view Animation objects (scale, alpha, translate, rotate), which change
 * only how the view is drawn, and several group them through ViewHelper. rotateFadeObject instead
 * uses ObjectAnimators, which change the view's real properties. The two blink effects repeat:
 * each round's end listener starts the next round with the counter raised by one until it reaches
 * ctrMax. fadeView and transFadeView can also set the view's visibility as soon as the animation
 * starts.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t02.sc09;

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
	 * Grows the view from nothing to 110% around its centre over 500 ms, kept by fillAfter, then
	 * shrinks it from 1 to 0.85 over 250 ms. The shrink's set gets stOffset + 500, the moment the
	 * growth ends: with stOffset 200 the growth runs from 200 to 700 ms and 700 is passed on.
	 */
	public static void animatePopOutEffect(View aniView, int stOffset){
		
		ScaleAnimation anSet1 = new ScaleAnimation(0f, 1.1f, 0f, 1.1f, ScaleAnimation.RELATIVE_TO_SELF, .5f, ScaleAnimation.RELATIVE_TO_SELF, .5f);
		anSet1.setDuration(500);
		anSet1.setStartOffset(stOffset);
		anSet1.setFillAfter(true);
		
		ScaleAnimation anSet4 = new ScaleAnimation(1f, 0.85f, 1f, 0.85f, ScaleAnimation.RELATIVE_TO_SELF, .5f, ScaleAnimation.RELATIVE_TO_SELF, .5f);
		anSet4.setDuration(250);
		
		AnimationSet anSet5 = ViewHelper.createAnimationSet(anSet4, stOffset + 500, true, false);
		
		ViewHelper.addTwoAndStart(anSet5, anSet1, anSet4, aniView, anSet5);
	}
	
	public static void blinkEffect(final View animVw, int st, final int ctrVal, final int ctrMax, final int dur, final int blkDur){
		AlphaAnimation anSet1 = new AlphaAnimation(0, 1);
		anSet1.setDuration(dur);
		
		AlphaAnimation anSet4 = ViewHelper.offsetAndCreateAlpha(anSet1, st, 1, 0) ;
		anSet4.setDuration(dur);
		anSet4.setStartOffset(st+blkDur);
		
		// Decided once per round from the values that round was built with. ctrVal 0 and ctrMax 2
		// give rounds with ctrVal 0, 1 and 2, three in all, and only the last has the restart
		// switched off.
		final boolean enableListener = (ctrVal < ctrMax) ;
		
		// Restarts the blink until ctrMax rounds have run
		Animation.AnimationListener aL = new Animation.AnimationListener() {
			
			@Override
			public void onAnimationEnd(Animation animation) {
				 if(enableListener){
		        	// Later rounds always start 400 ms after the restart, whatever st the first
		        	// round used; every other argument is carried over unchanged.
		        	blinkEffect(animVw, 400, ctrVal+1, ctrMax, dur, blkDur);
		        }
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
		};
		
		AnimationSet anSet5 = ViewHelper.setListenerAndCreateSet(anSet4, aL, false, anSet1, anSet4);
		
		animVw.startAnimation(anSet5);
	}
	
	public static void fadeView(View aniView, int alpha1, int alpha2, int dur, int st) {
		AlphaAnimation anSet1 = new AlphaAnimation(alpha1, alpha2);
		anSet1.setDuration(dur);
		anSet1.setStartOffset(st);
		
		aniView.startAnimation(anSet1);
		
		// Visibility is set right after the animation starts, not when it ends; any alpha2 other
		// than 1, such as 0, gives INVISIBLE.
		aniView.setVisibility((alpha2==1)? View.VISIBLE : View.INVISIBLE);
	}
	
	public static void rotateFadeObject(View v, int r1, int r2 , float pvtX, float pvtY, int alpha1, int alpha2, int dur, int st ){
		// Property animators change the view's real rotationX and alpha, which stay at r2 and
		// alpha2 after the set ends; the set's duration and delay apply to both.
		ObjectAnimator oAnSetAngle = ObjectAnimator.ofFloat(v, "rotationX", r1, r2);
		ViewHelper.setInterpolatorObject(oAnSetAngle);
		
		ObjectAnimator oAnSetAlpha = ObjectAnimator.ofFloat(v, "alpha", alpha1, alpha2);
		
		AnimatorSet set = new AnimatorSet();
		set.playTogether(oAnSetAngle, oAnSetAlpha);
		
		set.setDuration(dur);
		set.setStartDelay(st);
		
		set.start();
	}
	
	/**
	 * Moves and rotates the view with one shared duration and start offset. pvtX and pvtY are
	 * fractions of the view's own size, so 0.5 and 0.5 rotate it about its centre.
	 */
	public static void rotateTrans(View aniView, float r1, float r2 , float pvtX, float pvtY, int transX1, int transX2, int transY1, int transY2, int dur, int st ){
		
		TranslateAnimation aniSet1 = new TranslateAnimation(transX1, transX2, transY1, transY2);
		aniSet1.setDuration(dur);
		aniSet1.setStartOffset(st);
		
		RotateAnimation aniSet2 = new RotateAnimation(r1, r2, RotateAnimation.RELATIVE_TO_SELF, pvtX, RotateAnimation.RELATIVE_TO_SELF, pvtY);
		aniSet2.setDuration(dur);
		aniSet2.setStartOffset(st);
		
		ViewHelper.createAnimationSet(true, aniSet2, aniSet1, true, aniView);
	}
	
		
	/**
	 * AnimationSet(true) shares one interpolator, and the set's duration governs both the scale
	 * and the fade. Pivots are fractions of the view's size, so pY 0 keeps the top edge fixed
	 * while the view scales vertically.
	 */
	public static void scaleFade(View v, float scleX1, float scleX2, float scleY1, float scleY2, float pX, float pY, int alpha1, int alpha2, int dur, int st){

		ScaleAnimation anSet1 = new ScaleAnimation(scleX1, scleX2, scleY1, scleY2, ScaleAnimation.RELATIVE_TO_SELF, pX, ScaleAnimation.RELATIVE_TO_SELF, pY);

		AlphaAnimation anSet2 = new AlphaAnimation(alpha1, alpha2);

		AnimationSet anSet3 = new AnimationSet(true);
		anSet3.setDuration(dur);

		ViewHelper.addAnimationWithOffset(anSet3, st, true, anSet2);

		anSet3.addAnimation(anSet1);

		v.startAnimation(anSet3);
	}
	
	public static void trans(View v,int x1, int x2, int y1, int y2, int dur, int st){

		TranslateAnimation anSet1 = new TranslateAnimation(x1, x2, y1, y2);
		anSet1.setStartOffset(st);
		anSet1.setDuration(dur);
		anSet1.setFillAfter(true);

		v.startAnimation(anSet1);
	}
	
	/**
	 * Each round fades the view in while moving it from (transX1, transY1) to (transX2, transY2),
	 * then, blkDur after st, fades it out while moving it back along the reversed path.
	 */
	public static void transBlinkEffect(final View animVw, final int transX1, final int transX2 , final int transY1, final int transY2, int st, final int ctrVal, final int ctrMax, final int dur, final int blkDur){
		AlphaAnimation anSet1 = new AlphaAnimation(0, 1);
		anSet1.setDuration(dur);
		
		AlphaAnimation anSet4 = ViewHelper.offsetAndCreateAlpha(anSet1, st, 1, 0) ;
		anSet4.setDuration(dur);
		anSet4.setStartOffset(st+blkDur);
		
		TranslateAnimation tranSet1 = new TranslateAnimation(transX1, transX2, transY1, transY2);
		tranSet1.setDuration(dur);
		tranSet1.setStartOffset(st);
		
		TranslateAnimation tranSet2 = new TranslateAnimation(transX2, transX1, transY2, transY1);
		tranSet2.setDuration(dur);
		tranSet2.setStartOffset(st+blkDur);
		
		final boolean enableListener = (ctrVal < ctrMax) ;
		
		// Restarts the moving blink until ctrMax rounds have run
		Animation.AnimationListener aL = new Animation.AnimationListener() {
			
			@Override
			public void onAnimationEnd(Animation animation) {
				 if(enableListener){
					 transBlinkEffect(animVw, transX1, transX2, transY1, transY2, 400, ctrVal+1, ctrMax, dur, blkDur);
		        }
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
		};
		
		AnimationSet anSet5 = ViewHelper.setListenerAndCreateSet(anSet4, aL, false, anSet1, tranSet1);
		
		ViewHelper.addTwoAndStart(anSet5, anSet4, tranSet2, animVw, anSet5);
	}
	
	public static void transFadeView(View v,float alpha1, float alpha2, int x1, int y1, int x2, int y2, int dur, int st, boolean keepLast){
		
		AlphaAnimation anSet2 = new AlphaAnimation(alpha1, alpha2);
		anSet2.setDuration(dur);
		anSet2.setStartOffset(st);
		
		TranslateAnimation anSet1 = new TranslateAnimation(x1, x2, y1, y2);
		anSet1.setDuration(dur);
		anSet1.setStartOffset(st);
		
		AnimationSet anSet3 = ViewHelper.createAnimationSet(false, anSet1, anSet2);
		
		if(keepLast){
			anSet3.setFillAfter(true);
		}
		
		v.startAnimation(anSet3);
		
		// Only exact end values change visibility; an alpha2 of 0.5 leaves visibility as it was.
		if(alpha2 == 1){
			v.setVisibility(View.VISIBLE);
			
		}else if(alpha2 == 0){
			v.setVisibility(View.INVISIBLE);
		
		}
	}
}
