/*
 * Runs one combined fade and slide on a view; the click listener uses it to reveal topic panels.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l14.t02.sc03;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {
	/**
	 * Alpha runs from alphaFp to alphaFl over alphaDuration after alphaStartOffset, and
	 * setFillAfter keeps its end value. The translate goes from (xBegin, yBegin) to (xEnd, yEnd)
	 * over translateDuration. Visibility is set before starting because callers hide the view
	 * first.
	 */
	public void alphaTrans(View v, float alphaFp,float alphaFl,float xBegin,
			float xEnd, float yBegin, float yEnd, int alphaDuration,
			int alphaStartOffset, int translateDuration,
			int tranlateStartOffset) {
		AlphaAnimation anim = ViewHelper.createViewAlphaAnimation(v,1, alphaFp, alphaFl);
		anim.setDuration(alphaDuration);
		anim.setStartOffset(alphaStartOffset);
		anim.setFillAfter(true);
		TranslateAnimation translate = new TranslateAnimation(xBegin, xEnd,
				yBegin, yEnd);
		translate.setDuration(translateDuration);
		AnimationSet set = ViewHelper.createAnimationSet(translate, tranlateStartOffset, true, true);
		ViewHelper.addTwoAndFill(set, anim, translate, true);
		v.setVisibility(View.VISIBLE);
		v.startAnimation(set);
	}
}
