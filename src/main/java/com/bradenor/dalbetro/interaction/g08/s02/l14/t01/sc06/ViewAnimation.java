/*
 * Starts entrance animations on a view: a fade paired with a slide, a scale about a pivot given as
 * a fraction of the view's size, or a change of the view's real Y coordinate. The first two use
 * view animations, which change only how the view is drawn, and make it visible first; the last
 * moves the view itself.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l14.t01.sc06;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {
	public AlphaAnimation alpha;
	public AlphaAnimation alpha1;
	public TranslateAnimation translate;
	public TranslateAnimation translate1;
	public ScaleAnimation scale;

	public void alphaTrans(View v, float f, float t1, float t2, float t3,
			float t4, float t5, int time, int delay, int time2, int delay2) {
		alpha = new AlphaAnimation(f, t1);
		alpha.setDuration(time);
		alpha.setStartOffset(delay);
		alpha.setFillAfter(true);
		// Arguments are fromX, toX, fromY, toY in pixels, so t2 to t3 is the horizontal move and
		// t4 to t5 the vertical one.
		TranslateAnimation translate = new TranslateAnimation(t2, t3, t4, t5);
		translate.setDuration(time2);
		AnimationSet animationSet = ViewHelper.createAnimationSet(
				translate, delay2, true, true);
		ViewHelper.addTwoAndFill(animationSet, alpha, translate,
				true);
		v.setVisibility(View.VISIBLE);
		v.startAnimation(animationSet);
	}

	public void scaleObject(View view, float scale1, float scale2, float st1,
			float st2, float x, float y, int time, int delay) {
		scale = new ScaleAnimation(scale1, scale2, st1, st2,
				Animation.RELATIVE_TO_SELF, x, Animation.RELATIVE_TO_SELF, y);
		scale.setDuration(time);
		scale.setStartOffset(delay);
		view.setVisibility(View.VISIBLE);
		view.startAnimation(scale);
	}

	public void trans(View view, float f, float t1, int time, int delay) {
		// Property "Y" is set through setY, moving the view from f to t1 pixels.
		ObjectAnimator objanim = ObjectAnimator.ofFloat(view, "Y",
				new float[] { f, t1 });
		objanim.setDuration(time);
		objanim.setStartDelay(delay);
		objanim.start();

	}
}
