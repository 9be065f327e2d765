/*
 * Helpers that build AnimationSets combining alpha, translation and scale, then make the target
 * view visible and start the set on it.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l02.t03.sc07;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {
	public void transObject(final View view, float startValue, float endValue) {
	    ViewHelper.playFloatReturn(view,
	            "translationX", new float[] { startValue,endValue },400L,50L);
	}
	/**
	 * The alpha part runs for duration1 after startoffset1 and keeps its end value. The
	 * translation, in pixels, runs for duration2, and startoffset2 is passed to the set built
	 * around it.
	 */
	public void alphaTrans(View view,
			float alphafromValue, float alphatoValue, float fromX, float toX,
			float fromY, float toY, int duration1, int startoffset1,
			int duration2, int startoffset2) {

		AlphaAnimation alphaanimation1 = ViewHelper.createViewAlphaAnimation(view, 1.0f, alphafromValue, alphatoValue);
		alphaanimation1.setDuration(duration1);
		alphaanimation1.setStartOffset(startoffset1);
		alphaanimation1.setFillAfter(true);

		TranslateAnimation transanimation1 = new TranslateAnimation(fromX, toX,
				fromY, toY);
		transanimation1.setDuration(duration2);

		AnimationSet animationset = ViewHelper.createAnimationSet(transanimation1, startoffset2, true, true);
		ViewHelper.addTwoAndFill(animationset, alphaanimation1, transanimation1, true);
		// Set visible first so views left INVISIBLE elsewhere show while animating in.
		view.setVisibility(View.VISIBLE);
		view.startAnimation(animationset);
	}
	/**
	 * Pivot values are fractions of the view's own size (0 is the left or top edge). Offset sets
	 * the length of each part, and duration sets the start delay of the scale and translation and
	 * of the set.
	 */
	public void scaleTranslateObject(View view, float fromXDelta,
			float toXDelta, float fromYDelta, float toYDelta, float fromXScale,
			float toXScale, float fromYScale, float toYScale, float pivotXValue,
			float pivotYValue, float alphafromValue, float alphatoValue,
			int Offset, int duration) {

		ScaleAnimation animation = new ScaleAnimation(fromXScale, toXScale,
				fromYScale, toYScale, Animation.RELATIVE_TO_SELF, pivotXValue,
				Animation.RELATIVE_TO_SELF, pivotYValue);
		animation.setDuration(Offset);
		animation.setStartOffset(duration);
		animation.setInterpolator(new AccelerateDecelerateInterpolator());

		TranslateAnimation tanimation = new TranslateAnimation(fromXDelta,
				toXDelta, fromYDelta, toYDelta);
		tanimation.setDuration(Offset);
		tanimation.setStartOffset(duration);
		tanimation.setFillAfter(true);

		AlphaAnimation alphaanimation = ViewHelper.createAlphaAnimation(
				alphafromValue, alphatoValue, (long) Offset);

		AnimationSet animationSet = ViewHelper.alphaOffsetAnimationSet(alphaanimation, (long) duration, true, true);

		animationSet.addAnimation(tanimation);
		animationSet.addAnimation(animation);
		animationSet.addAnimation(alphaanimation);

		// Keeps the final scale, position and alpha after the set ends.
		animationSet.setFillAfter(true);
		view.setVisibility(View.VISIBLE);
		view.startAnimation(animationSet);

	}
}
