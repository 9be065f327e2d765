/*
 * Static helpers that start animations on an Android View. They mix view animations (Scale, Alpha,
 * Rotate and Translate, grouped in AnimationSet) with property animators (ObjectAnimator, grouped
 * in AnimatorSet). Each call builds its animations, sets durations and start offsets in
 * milliseconds, and starts them right away, and no state is kept between calls. The two blink
 * methods repeat by calling themselves again from an end listener until count reaches nCount.
 * Several steps hand the assembly of sets to ViewHelper.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l10.t01.sc06;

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
	//popoutEffect
	public static void animatePopOutEffect(View view,int startOffset){
		// Grows from nothing to 110% about the view's centre (0.5 of its own width and height)
		// over 500 ms, and fill-after keeps it at 110% once done.
		ScaleAnimation popoutanim = 
				new ScaleAnimation(0, 1.1f, 0, 1.1f, 
						Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
		popoutanim.setDuration(500);
		popoutanim.setStartOffset(startOffset);

		popoutanim.setFillAfter(true);

		ScaleAnimation shrinkanim = new ScaleAnimation(1, 0.85f, 1, 0.85f,
				Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
		shrinkanim.setDuration(250);
		// 500+startOffset is when the pop-out ends (its offset plus its 500 ms), and it is the
		// value handed over for the 250 ms shrink; with startOffset 200 the pop-out runs 200–700
		// ms and 700 is passed for the shrink.
		AnimationSet popoutshrinkset = ViewHelper.scaleOffsetAnimationSet(shrinkanim, 500+startOffset, true, false);

		ViewHelper.addTwoAndStart(popoutshrinkset, popoutanim, shrinkanim, view, popoutshrinkset);

	}
	/**
	 * Fades the view in, then out, and repeats through the end listener while count is below
	 * nCount, with each repeat using a 400 ms offset instead of startOffsetTime. Starting at count
	 * 1 with nCount 3 gives three blinks (count 1, 2, 3); count >= nCount gives just one.
	 */
	public static void blinkEffect(final View anim_vw,int startOffsetTime,final int count, final int nCount,final int duration,final int delay){

			AlphaAnimation  fadein = new AlphaAnimation(0.0f, 1.0f);
			fadein.setDuration(duration);

			AlphaAnimation  fadeout =ViewHelper.offsetAndCreateAlpha(fadein, startOffsetTime, 1, 0);
			fadeout.setDuration(duration);
			// The fade-out starts delay ms after startOffsetTime, so if delay is shorter than
			// duration the two fades overlap.
			fadeout.setStartOffset(startOffsetTime+delay);


		// Decided before the animation starts, so the listener judges only this round's count.
		boolean b = (count<nCount)? true:false;

		anim_vw.startAnimation(ViewHelper.setListenerAndCreateSet(fadeout, new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {
				// repeat the blink until the requested count is reached
				if(b){
					blinkEffect(anim_vw, 400, count+1, nCount, duration, delay);
				}

			}
		},false, fadein,fadeout));
	}
	
	/**
	 * Rotates about a pivot given as fractions of the view's own size (0.5, 0.5 is its centre)
	 * while translating, both with the same duration and offset.
	 */
	public static void rotateTrans(View anim_vw, float fromDegree, float toDegree, float pivotXValue, float pivotYValue, 
			int fromXType,int toXType, int fromYType,int toYType,int animateDuration,int startOffsetTime){

		// The four ints reach the four-argument constructor, so despite their names they are pixel
		// distances (from-x, to-x, from-y, to-y), not Animation type constants.
		TranslateAnimation transalpha = new TranslateAnimation(fromXType, toXType, fromYType, toYType);
		transalpha.setDuration(animateDuration);
		transalpha.setStartOffset(startOffsetTime);
		
		RotateAnimation anim = new RotateAnimation(fromDegree, toDegree, 
				Animation.RELATIVE_TO_SELF, pivotXValue, Animation.RELATIVE_TO_SELF, pivotYValue);
		anim.setDuration(animateDuration);
		anim.setStartOffset(startOffsetTime);
		
		ViewHelper.createAnimationSet(true, anim, transalpha, true, anim_vw);
	}
	/**
	 * attrinutevalue names the float property to animate, such as translationX, and ObjectAnimator
	 * finds its setter by that name.
	 */
	public static void runAnimationTrans_overloaded(View view,String attrinutevalue,int duration,
			int offset,float position_val1,float position_val2){
		AnimatorSet attractloginScale=new AnimatorSet();
		ObjectAnimator attractingAnimationloginx= ObjectAnimator.ofFloat(view, attrinutevalue,position_val1,position_val2);

		attractloginScale.play(attractingAnimationloginx);
		// A duration set on the AnimatorSet replaces the child animator's own duration.
		attractloginScale.setDuration(duration);
		attractloginScale.setStartDelay(offset);
		attractloginScale.start();


}
	public static void rotateFadeObject(View view, int fromRotation, int toRotation, 
			float cameraX, float cameraY,int fromFadeValue, int toFadeValue, int duration, int startOffsetTime) {

		// rotationX turns the view about its horizontal axis, in degrees.
		ObjectAnimator rotateAnim = 
			ObjectAnimator.ofFloat(view, "rotationX", fromRotation, toRotation);
		ViewHelper.setInterpolatorObject(rotateAnim);
		
		// The int fade values are widened to float, so only whole alpha levels such as 0 and 1 can
		// be given.
		ObjectAnimator fadeAnim= 
				ObjectAnimator.ofFloat(view, "alpha", fromFadeValue, toFadeValue);
		
		AnimatorSet animSet = new AnimatorSet();
		animSet.playTogether(rotateAnim,fadeAnim);
		animSet.setDuration(duration);
		animSet.setStartDelay(startOffsetTime);
		animSet.start();
		
	}
	/**
	 * position is a start offset in ms, and fill-after keeps the final scale drawn after the
	 * animation ends.
	 */
	public static void scale(View view,float fromScaleX,float toScaleX,float fromScaleY,float toScaleY,float pivotX,float pivotY,int duration,int position){
		ScaleAnimation anim = 
				new ScaleAnimation(fromScaleX,toScaleX,fromScaleY,toScaleY,Animation.RELATIVE_TO_SELF, pivotX,
						Animation.RELATIVE_TO_SELF,pivotY);
		anim.setDuration(duration);
		anim.setStartOffset(position);
		anim.setFillAfter(true);
		view.startAnimation(anim);
	}
	
	public static void scaleFade(View view,float fromScaleX,float toScaleX,float fromScaleY,float toScaleY,float pivotX,float pivotY
								 ,int  fromFadeValue, int toFadeValue,int duration, int position){
		ScaleAnimation scaleanim = 
				new ScaleAnimation(fromScaleX,toScaleX,fromScaleY,toScaleY,Animation.RELATIVE_TO_SELF, pivotX,
						Animation.RELATIVE_TO_SELF,pivotY);
		AlphaAnimation fadealpha = new AlphaAnimation(fromFadeValue,toFadeValue);
		// true makes the children share the set's interpolator, and the set's duration applies to
		// both the fade and the scale.
		AnimationSet set = new AnimationSet(true);
		set.setDuration(duration);
		ViewHelper.addAnimationWithOffset(set, position, true, fadealpha);
		set.addAnimation(scaleanim);
		view.startAnimation(set);
		
	}
	
	public static void trans(View view, int xfrmtype, int xtotype, int yfrmtype, int ytotype,int duration, int position){
		// Pixel distances again, not type constants; fill-after keeps the view drawn at the end
		// point, though a view animation does not move its layout position.
		TranslateAnimation anim = new TranslateAnimation(xfrmtype, xtotype, yfrmtype, ytotype);
		anim.setStartOffset(position);
		anim.setDuration(duration);
		anim.setFillAfter(true);
		view.startAnimation(anim);
	}
	
	/**
	 * Like blinkEffect, but the view also slides by the given pixel offsets while fading in and
	 * slides back while fading out; with offset 0, duration 300 and delay 500 it moves out over
	 * 0–300 ms and back over 500–800 ms.
	 */
	public static void transBlinkEffect(final View anim_vw,final int xfrmtype, final int xtotype, final int yfrmtype, final int ytotype,int startOffsetTime,final int count, final int nCount,final int duration,final int delay){

			AlphaAnimation  fadein = new AlphaAnimation(0.0f, 1.0f);
			fadein.setDuration(duration);

			AlphaAnimation  fadeout =ViewHelper.offsetAndCreateAlpha(fadein, startOffsetTime, 1, 0);
			fadeout.setDuration(duration);
			fadeout.setStartOffset(startOffsetTime+delay);
			
			TranslateAnimation attractingAnimation1 = new TranslateAnimation(xfrmtype, xtotype, yfrmtype, ytotype);
			attractingAnimation1.setDuration(duration);
			attractingAnimation1.setStartOffset(startOffsetTime);
			
			// Swapped from and to values make this the return slide.
			TranslateAnimation attractingAnimation2 = new TranslateAnimation(xtotype, xfrmtype, ytotype, yfrmtype);
			attractingAnimation2.setDuration(duration);
			attractingAnimation2.setStartOffset(startOffsetTime+delay);

		boolean b = (count<nCount)? true:false;

		AnimationSet set =ViewHelper.setListenerAndCreateSet(fadeout, new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {
				// repeat the blink until the requested count is reached
				if(b){
					transBlinkEffect(anim_vw, xfrmtype, xtotype, yfrmtype, ytotype, 400, count+1, nCount, duration, delay);
				}

			}
		},false, fadein,attractingAnimation1);
		ViewHelper.addTwoAndStart(set, fadeout, attractingAnimation2, anim_vw, set);
	}
	
	/**
	 * The parameters run from-x, from-y, to-x, to-y, while the constructor below takes from-x,
	 * to-x, from-y, to-y, so callers must follow the signature's order.
	 */
	public static void transFadeView(View view,float  fromAlpha, float toAlpha,int xfrmtype, int yfrmtype, int xtotype, int ytotype,int duration, int position,boolean isFilled){
		AlphaAnimation alpha = 
				new AlphaAnimation(fromAlpha, toAlpha);
		alpha.setDuration(duration);
		alpha.setStartOffset(position);

		TranslateAnimation transalpha = new TranslateAnimation(xfrmtype, xtotype, yfrmtype, ytotype);
		transalpha.setDuration(duration);
		transalpha.setStartOffset(position);

		AnimationSet animationSet=ViewHelper.createAnimationSet(false, transalpha, alpha);
		// Without isFilled the view is drawn back at its own position and alpha once the animation
		// ends.
		if(isFilled){
		animationSet.setFillAfter(true);
		}
		view.startAnimation(animationSet);

		// Visibility is set as soon as the animation starts, not when it ends, and any toAlpha
		// other than exactly 0 or 1, such as 0.5, leaves it unchanged.
		if(toAlpha == 1){
			view.setVisibility(View.VISIBLE);
		}else if(toAlpha == 0){
			view.setVisibility(View.INVISIBLE);
		}
	}
	
	public static void fadeView(View view,int  fromAlpha, int toAlpha,int duration, int position){
		AlphaAnimation alpha = 
				new AlphaAnimation(fromAlpha, toAlpha);
		alpha.setDuration(duration);
		alpha.setStartOffset(position);
		view.startAnimation(alpha);
		
		// Unlike transFadeView, any toAlpha but 1 hides the view, not only 0, and this too happens
		// right at the start of the fade.
		if(toAlpha == 1){
			view.setVisibility(View.VISIBLE);
		}else{
			view.setVisibility(View.INVISIBLE);
		}
	}
	
	public static void scaleObject(View view,float scale1,float scale2){
		ObjectAnimator scaleRotate1X = 
				ObjectAnimator.ofFloat(view, "scaleX", scale1, scale2);
		ObjectAnimator scaleRotate1Y = 
				ObjectAnimator.ofFloat(view, "scaleY", scale1, scale2);
		
		scaleRotate1X.setDuration(800);
		scaleRotate1Y.setDuration(800);
		AnimatorSet animSet = new AnimatorSet();
		// Both axes run together for 800 ms from scale1 to scale2, and as property animators they
		// leave the view's real scale at scale2.
		animSet.play(scaleRotate1Y).with(scaleRotate1X);
		animSet.start();
	}
	

}
