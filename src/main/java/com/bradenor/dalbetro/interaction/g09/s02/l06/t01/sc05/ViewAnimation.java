/*
 * Wraps the Android view animations used by this screen: a fade with a slide, a plain fade, and a
 * scale with or without a fade. Each method builds the individual animations and starts them on
 * the view. The combining, offsetting and fill settings of the sets are left to ViewHelper.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l06.t01.sc05;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation 
{

	/**
	 * The fade has its own duration and delay, separate from the slide's, so the two can run out
	 * of step. Offsets are pixels relative to the laid-out position; for example, fromY -80 and
	 * toY 0 drop the view 80 px into place.
	 */
	public void alphaTrans(View view, float fromAlpha, float toAlpha,
			float fromX, float toX, float fromY, float toY, int alphaDuration,
			int alphaOffset, int transDuration, int transOffset) 
	{
		AlphaAnimation alpha = new AlphaAnimation(fromAlpha, toAlpha);
		alpha.setDuration(alphaDuration);
		alpha.setStartOffset(alphaOffset);
		alpha.setFillAfter(true);

		TranslateAnimation trans = new TranslateAnimation(fromX, toX, fromY,
				toY);
		trans.setDuration(transDuration);
		AnimationSet as = ViewHelper.createAnimationSet(trans, transOffset,
				true, true);
		ViewHelper.addTwoAndFill(as, alpha, trans, true);

		// The view is set VISIBLE before starting, so a view hidden in the layout can still fade
		// in.
		view.setVisibility(View.VISIBLE);
		view.startAnimation(as);
	}
	
	// visibilty: 1 shows the view, 2 hides it before animating
	public void alphaanimation(View view,
			int alphaDuration, float fromAlpha, float toAlpha, int visibilty, int alphaOffset)
	{
		// fillAfter is not set, so the view returns to its normal alpha when the fade ends.
		// Visibility values other than 1 or 2 leave visibility as it is.
		AlphaAnimation alpha = new AlphaAnimation(fromAlpha, toAlpha);
		alpha.setDuration(alphaDuration);
		alpha.setStartOffset(alphaOffset);
		if (visibilty == 1)
		{
			view.setVisibility(View.VISIBLE);
		} 
		else if (visibilty == 2)
		{
			view.setVisibility(View.INVISIBLE);
		} 
		
		view.startAnimation(alpha);
	}
	
	/**
	 * Pivots are fractions of the view's own size, so 0.5, 0.5 scales about its centre. The fade
	 * uses the same duration as the scale, and startTime is handed to ViewHelper.
	 */
	public void scaleObject(View view, float fromAlpha,
			float toAlpha, float fromX, float toX, float fromY, float toY,
			float pivotx, float pivoty, int duration, int startTime)
	{

		ScaleAnimation scale = new ScaleAnimation(fromX, toX, fromY, toY,
				ScaleAnimation.RELATIVE_TO_SELF, pivotx,
				ScaleAnimation.RELATIVE_TO_SELF, pivoty);
		scale.setDuration(duration);
		scale.setStartOffset(startTime);
		scale.setInterpolator(new AccelerateDecelerateInterpolator());

		AlphaAnimation alpha = new AlphaAnimation(fromAlpha, toAlpha);
		alpha.setDuration(duration);

		AnimationSet as = ViewHelper.alphaOffsetAnimationSet(alpha, startTime,
				true, true);
		ViewHelper.addTwoAndFill(as, alpha, scale, true);

		view.setVisibility(View.VISIBLE);
		view.startAnimation(as);
	}

	/**
	 * Scale-only variant; the start offset goes to ViewHelper.scaleOffsetAndShow instead of being
	 * set on the animation here.
	 */
	public void scaleObject(View view, float fromX,
			float toX, float fromY, float toY, float pX, float pY, int duration, int startOffset)
	{
		ScaleAnimation scale = new ScaleAnimation(fromX, toX, fromY, toY, 
		ScaleAnimation.RELATIVE_TO_SELF, pX, 
		ScaleAnimation.RELATIVE_TO_SELF, pY);
		scale.setDuration(duration);
		ViewHelper.scaleOffsetAndShow(scale, startOffset, view, 0);
		view.startAnimation(scale);
		
	}

}
