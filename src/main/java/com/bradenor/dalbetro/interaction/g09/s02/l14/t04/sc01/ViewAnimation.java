/*
 * Animation helpers for the click-driven screen; each builds platform animations and starts them
 * on the given view. alphaAnimation fades a view. alphaTrans combines a fade with a pixel slide
 * whose timings are set separately. scaleTranslateObject moves, scales and fades a view in one
 * set. transObject animates the translationX property through ViewHelper. None of them keeps
 * state.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l14.t04.sc01;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {

public void alphaAnimation(View view,float alphaFrom,float alphaTo,int duration,int deray){
	AlphaAnimation aa = new AlphaAnimation(alphaFrom, alphaTo);
	aa.setDuration(duration);
	aa.setStartOffset(deray);
	ViewHelper.setAnimationFillAndStart(aa, true, view, 0,aa);
	
}

/**
 * duration and delay time the fade directly. duration2 times the slide, and delay2 goes to
 * ViewHelper with it, so the two parts can be staggered.
 */
public void alphaTrans(final View view, float alphaFrom, float alphaTo,float transFromX, float transToX, float transFromY, float transToY,int duration, int delay,int duration2,int delay2){
	AlphaAnimation aa = ViewHelper.createViewAlphaAnimation(view, 1f,alphaFrom, alphaTo);
	aa.setDuration(duration);
	aa.setStartOffset(delay);
	aa.setFillAfter(true);
	TranslateAnimation ta = new TranslateAnimation(transFromX, transToX,transFromY, transToY);
	ta.setDuration(duration2);
	AnimationSet animationSet = ViewHelper.createAnimationSet(ta, delay2, true, true);
	ViewHelper.addTwoAndFill(animationSet, aa, ta, true);
	view.setVisibility(View.VISIBLE);
	view.startAnimation(animationSet);
}

public void scaleTranslateObject(View view,float transFromX, float transToX,float transFromY, float transToY,float scaleXfrom,float scaleXTo, float scaleYfrom, float scaleYTo, float pivotX,float pivotY,float alphafrom,float aphato,int duration,int startOffset)
{
	// Pivots are fractions of the view's size, and the accelerate-decelerate curve makes the scale
	// start and end slowly.
	ScaleAnimation scale = new ScaleAnimation(scaleXfrom, scaleXTo, scaleYfrom, scaleYTo, Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF,pivotY);
	
	scale.setDuration(duration);
	scale.setStartOffset(startOffset);
	scale.setInterpolator(new AccelerateDecelerateInterpolator());
	
	
	// Offsets are absolute pixels from the laid-out position, and fillAfter keeps the view at
	// transToX, transToY after the run.
	TranslateAnimation ta = new TranslateAnimation(transFromX, transToX,transFromY, transToY);
	ta.setDuration(duration);
	ta.setStartOffset(startOffset);
	ta.setFillAfter(true);
	
	AlphaAnimation aa =  ViewHelper.createAlphaAnimation(alphafrom, aphato, duration);
	AnimationSet animationSet = ViewHelper.createAnimationSet(aa, startOffset, true, true);
	animationSet.addAnimation(ta);
	animationSet.addAnimation(scale);
	animationSet.addAnimation(aa);
	animationSet.setFillAfter(true);
	
	view.setVisibility(View.VISIBLE);
	view.startAnimation(animationSet);
	
}


public void transObject(View view,float X,float Y)
{
	ViewHelper.playFloatWithDelay(view, "translationX", new float[]{X, Y},400,50);
	
}

}
