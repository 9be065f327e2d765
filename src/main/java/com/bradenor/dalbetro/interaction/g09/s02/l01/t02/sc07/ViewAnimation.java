/*
 * Three helpers, each of which makes a view visible and starts one Android view animation on it.
 * Fill-after keeps the end state, so faded views stay transparent. Durations and offsets are
 * milliseconds counted from the call.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l01.t02.sc07;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {
/**
 * Fades alpha from Low to High over duration, starting after offset. With Low 1 and High 0 the
 * view ends transparent but stays VISIBLE and keeps its place in the layout.
 */
public void alphaAnimation(View view,float Low,float High,int duration,int offset){
	
	AlphaAnimation alpha = new AlphaAnimation(Low, High);
	alpha.setDuration(duration);
	alpha.setStartOffset(offset);
	alpha.setFillAfter(true);
	alpha.setFillAfter(true);
	view.setVisibility(View.VISIBLE);
	view.startAnimation(alpha);
}

/**
 * Combines a fade from alphaLow to AlphaHigh, a translation that lasts TransOffset ms, and a
 * reverse fade whose start offset is TransOffset + alphaDuration - 200. With 500 and 500, that
 * offset is 800 ms.
 */
public void alphaTrans(View view,float alphaLow,float AlphaHigh,float Xlow,float XHigh,float Ylow,float YHigh,int alphaDuration,int alphaOffset,int TransOffset,int alphaTransOffset){

	AlphaAnimation alpha = ViewHelper.createViewAlphaAnimation(view, 1.0f, alphaLow, AlphaHigh);
	alpha.setDuration(alphaDuration);
	alpha.setStartOffset(alphaOffset);
	alpha.setFillAfter(true);

	AlphaAnimation alpha1 = ViewHelper.createAlphaAnimation(AlphaHigh, alphaLow, alphaDuration);
	alpha1.setStartOffset(TransOffset + alphaDuration - 200);
	alpha1.setFillAfter(true);

	TranslateAnimation trans = new TranslateAnimation(Xlow, XHigh, Ylow, YHigh);
	trans.setDuration(TransOffset);

	AnimationSet set = ViewHelper.alphaOffsetAnimationSet(trans, alphaTransOffset, true, true);
	set.addAnimation(alpha);
	set.addAnimation(trans);
	set.addAnimation(alpha1);
	set.setFillAfter(true);

	view.setVisibility(View.VISIBLE);
	view.startAnimation(set);
	
}

/**
 * Scales from (Xlow, Ylow) to (XHigh, YHigh) about a pivot given as fractions of the view's own
 * size, and fades from 1 to 0 over the same duration.
 */
public void scaleObject(View view,float Xlow,float XHigh,float Ylow,float YHigh,float X,float Y,int scaleDuration,int offset){
	final ScaleAnimation scale = new ScaleAnimation(Xlow, XHigh, Ylow, YHigh, Animation.RELATIVE_TO_SELF, X, Animation.RELATIVE_TO_SELF, Y);
	scale.setDuration(scaleDuration);
	scale.setStartOffset(offset);
	scale.setFillAfter(true);
	scale.setFillAfter(true);
	
	AlphaAnimation alpha = ViewHelper.createAlphaAnimation(1, 0, scaleDuration);

	
	AnimationSet set = ViewHelper.alphaOffsetAnimationSet(alpha, offset, true, true);
	set.addAnimation(scale);
	set.addAnimation(alpha);
	
	view.setVisibility(View.VISIBLE);
	view.startAnimation(set);	
}

}
