/*
 * Provides two view-animation recipes: alphaTrans fades and moves a view in one set, and
 * scaleObject scales it about a pivot. Both make the view visible before starting, so a hidden
 * view still shows its animation.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l15.t02.sc05;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {
	
	public void alphaTrans(View imgTxt, float fAlpha, float tAlpha, float xFrom, float xTo, float yFrom, float yTo, int alphaDur, int alphaDel, int trnsDur, int trnsDel){
		AlphaAnimation alphaAnimation = ViewHelper.createViewAlphaAnimation(imgTxt, 1.0F, fAlpha, tAlpha);
		alphaAnimation.setDuration(alphaDur);
		alphaAnimation.setStartOffset(alphaDel);
		alphaAnimation.setFillAfter(true);
		
		TranslateAnimation translateAnimation = new TranslateAnimation(xFrom, xTo, yFrom, yTo);
		translateAnimation.setDuration(trnsDur);
		AnimationSet animationSet = ViewHelper.createAnimationSet(translateAnimation, trnsDel, true, true);
		ViewHelper.addTwoAndFill(animationSet, alphaAnimation, translateAnimation, true);
		
		// Made visible first, because a GONE or INVISIBLE view would play the set unseen.
		imgTxt.setVisibility(View.VISIBLE);
		imgTxt.startAnimation(animationSet);
		
	}
	
	public void scaleObject(View textSort, float scEXFrom, float scEXTo, float scEYFrom, float scEYTo, float pivotX, float pivotY, int dur, int offset){
		// Pivots are fractions of the view's own size, so 0.5, 0.5 scales about its centre.
		// fillAfter keeps the end scale once the animation stops.
		ScaleAnimation scaleAnimation = new ScaleAnimation(scEXFrom, scEXTo, scEYFrom, scEYTo, ScaleAnimation.RELATIVE_TO_SELF, pivotX, ScaleAnimation.RELATIVE_TO_SELF, pivotY);
		scaleAnimation.setDuration(dur);
		scaleAnimation.setStartOffset(offset);
		scaleAnimation.setFillAfter(true);
		
		textSort.setVisibility(View.VISIBLE);
		textSort.startAnimation(scaleAnimation);
	}
}
