/*
 * Offers two helpers that start view animations: a single alpha fade, and an alpha fade combined
 * with a translation in one set.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l15.t02.sc03;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {

	/**
	 * Fades view from start to end alpha over duration ms, beginning after offset ms.
	 */
	public void alphaAnimation(View view, float start, float end, int duration, int offset)
	{
		AlphaAnimation animation_1;
		animation_1 = new AlphaAnimation(start, end);
		animation_1.setDuration(duration);
		animation_1.setStartOffset(offset);
		ViewHelper.setAnimationFillAndStart(animation_1, true, view, 0, animation_1);
	}
	
	/**
	 * The alpha part uses duration and offsetA; the translation uses durationT; offsetT is given
	 * to the enclosing set. Both are added to one set that is started on the view.
	 */
	public void alphaTrans(View view, float alphaStart, float alphaFinal, float fromX, float toX,
			float fromY, float toY, int duration, int offsetA, int durationT, int offsetT)
	{
		AlphaAnimation alpha;
		AnimationSet animationSet;
		TranslateAnimation animation;

		alpha = ViewHelper.createViewAlphaAnimation(view,1.0f, alphaStart, alphaFinal);
		alpha.setDuration(duration);
		alpha.setStartOffset(offsetA);
		alpha.setFillAfter(true);
		
		animation = new TranslateAnimation(fromX, toX, fromY, toY);
		animation.setDuration(durationT);
		animationSet = ViewHelper.createAnimationSet(animation, offsetT, true,true);
		
		ViewHelper.addTwoAndFill(animationSet, alpha,animation, true);
		// The view is made visible before starting, so a view hidden beforehand still shows the
		// animation.
		view.setVisibility(View.VISIBLE);
		view.startAnimation(animationSet);
	}
}
