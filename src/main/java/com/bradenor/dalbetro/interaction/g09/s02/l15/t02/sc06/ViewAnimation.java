/*
 * Provides animation recipes for this screen. alphaTrans fades and moves a view,
 * scaleTranslateObject scales, moves and fades it in one set, and transObject slides it sideways
 * by property animation. The first two make the view visible before starting.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l15.t02.sc06;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {
	
	
	public void alphaTrans(View image, float fAlpha, float tAlpha, float xFrom, float xTo, float yFrom, float yTo, int alphaDur, int alphaDel, int trnsDur, int trnsDel){
		AlphaAnimation alphaAnimation = ViewHelper.createViewAlphaAnimation(image, 1.0F, fAlpha, tAlpha);
		alphaAnimation.setDuration(alphaDur);
		alphaAnimation.setStartOffset(alphaDel);
		alphaAnimation.setFillAfter(true);
		
		TranslateAnimation translateAnimation = new TranslateAnimation(xFrom, xTo, yFrom, yTo);
		translateAnimation.setDuration(trnsDur);
		AnimationSet animationSet = ViewHelper.createAnimationSet(translateAnimation, trnsDel, true, true);
		ViewHelper.addTwoAndFill(animationSet, alphaAnimation, translateAnimation, true);
		
		image.setVisibility(View.VISIBLE);
		image.startAnimation(animationSet);
		
		
	}
	/**
	 * scFrom and scTo give the translate's x start and end; toY gives its y start and fromY its y
	 * end. All three parts run for dur, and the scale and translate both wait delay before
	 * starting. The scale eases in and out, and its pivots are fractions of the view's own size.
	 */
	public void scaleTranslateObject(View obj,float scFrom, float scTo, float toY, float fromY, float scXFrom, float scXTo, float scYFrom, float scYTo, float pivotX, float pivotY, float aFrom, float aTo, int dur, int delay){
		ScaleAnimation scaleAnimation = new ScaleAnimation(scXFrom, scXTo, scYFrom, scYTo, ScaleAnimation.RELATIVE_TO_SELF, pivotX, ScaleAnimation.RELATIVE_TO_SELF, pivotY);
		scaleAnimation.setDuration(dur);
		scaleAnimation.setStartOffset(delay);
		scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
		
		TranslateAnimation translateAnimation = new TranslateAnimation(scFrom, scTo, toY, fromY);
		translateAnimation.setDuration(dur);
		translateAnimation.setStartOffset(delay);
		translateAnimation.setFillAfter(true);
		
		AlphaAnimation alphaAnimation = ViewHelper.createAlphaAnimation(aFrom, aTo, dur);
		AnimationSet animationSet = ViewHelper.createAnimationSet(alphaAnimation, delay, true, true);
		animationSet.addAnimation(translateAnimation);
		animationSet.addAnimation(scaleAnimation);
		animationSet.addAnimation(alphaAnimation);
		// Keeps the final scale, position and alpha once the set ends.
		animationSet.setFillAfter(true);
		obj.setVisibility(View.VISIBLE);
		obj.startAnimation(animationSet);
		
	}
	
	
	public void transObject(View view,float scFrom, float scTo){
		
		// Changes the real translationX property, so the view's touch area moves with it, unlike
		// the view Animations above. 400 and 50 are the helper's timing arguments.
		ViewHelper.playFloatWithDelay(view, "translationX", new float[]{scFrom,scTo}, 400, 50);
		
	}
	

	
}
