/*
 * Provides the fade and fade-plus-slide helpers that CustomView uses to build its timeline. Each
 * helper sets the view's visibility and then starts the animation on it.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l14.t01.sc01;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation
{

	
	/**
	 * The alpha part takes aduration and ioffset and keeps its end state. The translate part uses
	 * absolute pixel deltas over tduration, with toffset passed to ViewHelper. The view is made
	 * visible before the animation starts.
	 */
	public void alphaTrans(final View view, float fromAlpha, float toAlpha, float fromx, float tox, float fromy, float toy, int aduration, int ioffset, int tduration, int toffset )
	{
	AlphaAnimation alpha = new AlphaAnimation(fromAlpha, toAlpha);
	alpha.setDuration(aduration);
	alpha.setStartOffset(ioffset);
	alpha.setFillAfter(true);
	
	TranslateAnimation trans=new TranslateAnimation(fromx, tox, fromy, toy);
	trans.setDuration(tduration);
	AnimationSet set = ViewHelper.createAnimationSet(trans, toffset, true, true);
	ViewHelper.addTwoAndFill(set,alpha, trans, true);
	view.setVisibility(View.VISIBLE);
	view.startAnimation(set);

	}
	
	/**
	 * opacity 1 makes the view visible and 2 hides it before the fade starts; any other value
	 * leaves visibility unchanged.
	 */
	public void alphaanimation(final View view, int duration, float startAlpha, float endalpha, int opacity, int time)
	{
		final AlphaAnimation inmyAlpha = new AlphaAnimation(startAlpha, endalpha);
		inmyAlpha.setDuration(duration);
		inmyAlpha.setStartOffset(time);
	
		if(opacity == 1){
			view.setVisibility(View.VISIBLE);
		}
		else if(opacity == 2){
			view.setVisibility(View.INVISIBLE);
		}
		view.startAnimation(inmyAlpha);
	}

	
}
