/*
 * Builds Android view animations and starts them on the view passed in. The effects are a fade
 * with a slide, a scale about a pivot given as fractions of the view's own size, a scaleX property
 * run through ViewHelper, and scale, slide and fade together. Each method sets the view VISIBLE,
 * and none keeps state between calls.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l02.t03.sc04;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation 
{
	
	/**
	 * The fade and the slide get separate durations and offsets. travelOffset goes to ViewHelper
	 * along with the slide rather than being set on the slide here.
	 */
	public void alphaTrans( View Views, float alphaStart, float alphaEnd, float XfromDelta, float XtoDelta, float YfromDelta, float YtoDelta, int alphaDuration, int alphaOffset, int transDuration, int travelOffset)
	{
		AlphaAnimation alphaAnim = ViewHelper.createViewAlphaAnimation(Views, 1f, alphaStart, alphaEnd);
		alphaAnim.setDuration(alphaDuration);
		alphaAnim.setStartOffset(alphaOffset);
		// Fill-after keeps the end alpha once the fade finishes, so a fade to 0 leaves the view
		// hidden instead of snapping back to full opacity.
		alphaAnim.setFillAfter(true);
		
		// The four deltas are absolute pixel offsets from the view's laid-out position.
		TranslateAnimation transAnim = new TranslateAnimation(XfromDelta, XtoDelta, YfromDelta, YtoDelta);
		transAnim.setDuration(transDuration);
		
		AnimationSet animSet = ViewHelper.alphaOffsetAnimationSet(transAnim, travelOffset, true, true);

		ViewHelper.addTwoAndFill(animSet, alphaAnim, transAnim, true);
		
		Views.setVisibility(View.VISIBLE);
		Views.startAnimation(animSet);
	}
	public void scaleObject(View view,float fromX, float toX, float fromY, float toY,float piovtx,float pivoty,int duration,int offset)
	{	
		// Pivot values are fractions of the view's own width and height, so 0.5 and 0.5 scale the
		// view about its centre.
		final ScaleAnimation animsets = new ScaleAnimation(fromX, toX, fromY, toY,Animation.RELATIVE_TO_SELF, piovtx, Animation.RELATIVE_TO_SELF, pivoty);
		animsets.setDuration(duration);
		animsets.setStartOffset(offset);
		animsets.setFillAfter(true);
		view.setVisibility(View.VISIBLE);
		view.startAnimation(animsets);
	}
	public void scaleObject(View view,float fromval, float toval, int duration,int offset)
	{	
		view.setVisibility(View.VISIBLE);
		// Only scaleX is named here, so the view's height stays as it is.
		ViewHelper.playFloatWithDelay(view, "scaleX",new float[]{fromval,toval,toval}, duration, offset);
	}
	public void scaleTranslateObject(View view,float XfromDelta, float XtoDelta, float YfromDelta, float YtoDelta, float fromX, float toX, float fromY, float toY,float piovtx,float pivoty,float alphaStart, float alphaEnd,int duration,int offset)
	{	
		ScaleAnimation s_anim = new ScaleAnimation(fromX, toX, fromY, toY,Animation.RELATIVE_TO_SELF, piovtx, Animation.RELATIVE_TO_SELF, pivoty);
		s_anim.setDuration(duration);
		s_anim.setStartOffset(offset);
		// This interpolator is set on the scale alone; the slide and the fade keep their default
		// timing curves.
		s_anim.setInterpolator(new AccelerateDecelerateInterpolator());
		
		TranslateAnimation transAnim = new TranslateAnimation(XfromDelta, XtoDelta, YfromDelta, YtoDelta);
		transAnim.setDuration(duration);
		transAnim.setStartOffset(offset);
		transAnim.setFillAfter(true);
		
		AlphaAnimation alphaAnim = ViewHelper.createAlphaAnimation(alphaStart, alphaEnd, duration);
		
		AnimationSet newAnimation = ViewHelper.alphaOffsetAnimationSet(alphaAnim, offset, true, true);
				
		newAnimation.addAnimation(transAnim);
		newAnimation.addAnimation(s_anim);
		newAnimation.addAnimation(alphaAnim);
		// Fill-after on the set holds the combined end state of the scale, the slide and the fade
		// once they finish.
		newAnimation.setFillAfter(true);
		
		view.setVisibility(View.VISIBLE);
		view.startAnimation(newAnimation);
	}
}
