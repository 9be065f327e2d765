/*
 * Helper methods that build Android view animations from plain parameters and start them on a
 * given view at once. Each call creates fresh animation objects, so calls share no state and can
 * run on several views together. Durations and start delays are in milliseconds from the call.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t02.sc17;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {
	
	/**
	 * Pivots are fractions of the view's own size (RELATIVE_TO_SELF), so pivotX 1 and pivotY 0
	 * anchor the scaling at the top-right corner.
	 */
	public void scaleObject(View view,float fromX,float toX,float fromY,float toY,float pivotX,float pivotY,int duration,int startOffset){
		ScaleAnimation scaleAnimation = new ScaleAnimation(fromX, toX, fromY, toY, Animation.RELATIVE_TO_SELF,
				pivotX, Animation.RELATIVE_TO_SELF,pivotY);
		scaleAnimation.setDuration(duration);
		ViewHelper.scaleOffsetAndShow(scaleAnimation, startOffset, view, View.VISIBLE);
		view.startAnimation(scaleAnimation);
	}
	/**
	 * Alpha and movement have separate timings: duration1 and waitdelay1 drive the fade, and
	 * duration2 and waitdelay2 drive the translation. The helper puts both into one set. Positions
	 * are pixel offsets from the laid-out place.
	 */
	public void alphaTrans(View view,float startalpha,float endalpha,float Xpos,float Xpos1,float Ypos,float Ypos1,int duration1,int waitdelay1,int duration2,int waitdelay2){
		
		AlphaAnimation alphanimation = new AlphaAnimation(startalpha, endalpha);
		alphanimation.setDuration(duration1);
		alphanimation.setStartOffset(waitdelay1);
		alphanimation.setFillAfter(true);
		TranslateAnimation translate = new TranslateAnimation(Xpos, Xpos1, Ypos, Ypos1);
		translate.setDuration(duration2);
		AnimationSet animationSet = ViewHelper.alphaOffsetAnimationSet(translate,waitdelay2, true, true);
		ViewHelper.addTwoAndFill(animationSet, alphanimation, translate, true);
		view.setVisibility(View.VISIBLE);
		view.startAnimation(animationSet);
	}
	/**
	 * A visibility of 1 sets VISIBLE, 2 sets INVISIBLE, and any other value leaves visibility
	 * unchanged. The change happens before the fade starts, not after it.
	 */
	public void alphaanimation(View view,int duration,float startAlpha,float endAlpha,int visibility,int startoffset){
		AlphaAnimation alphaAnimation1 = new AlphaAnimation (startAlpha, endAlpha);
		alphaAnimation1.setDuration(duration);
		alphaAnimation1.setStartOffset(startoffset);
		if (visibility == 1) {
			view.setVisibility(View.VISIBLE);
		}
		else if (visibility == 2) {
			view.setVisibility(View.INVISIBLE);
		}
		view.startAnimation(alphaAnimation1);
	}
	public void rotation(View view, float fromValue, float toValue, int duration, int startOffset)
	{
		// Both pivots are 0.5 of the view's own size, so the view turns about its centre.
		RotateAnimation rotateAnim = new RotateAnimation(fromValue, toValue,

				Animation.RELATIVE_TO_SELF,0.5f,
				Animation.RELATIVE_TO_SELF,0.5f);

		rotateAnim.setDuration(duration);
		rotateAnim.setStartOffset(startOffset);

		rotateAnim.setFillAfter(true);

		rotateAnim.setFillAfter(true);
		
		TranslateAnimation translateAnimation = new TranslateAnimation(0,50, 0, 0);
		translateAnimation.setDuration(duration);
		
		AnimationSet animationSet = ViewHelper.createOffsetAnimationSet(translateAnimation, startOffset, true, translateAnimation);
		
		animationSet.addAnimation(rotateAnim);
		animationSet.setFillAfter(true);
		view.setVisibility(View.VISIBLE);
		view.startAnimation(rotateAnim);
	}
}
