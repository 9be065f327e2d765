/*
 * Starts view animations: a plain fade, a scale about a pivot, and a fade combined with a
 * translation. Each helper builds its Animation from the given values and starts it at once on the
 * view. scaleObject and alphaTrans always make the view visible first, so a view hidden in the
 * layout appears when its animation runs.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l14.t01.sc02;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {

	/**
	 * Fades from f1 to f2 over time ms after offset ms; choice 1 shows the view first, 2 hides it,
	 * and any other value leaves visibility unchanged.
	 */
	public void alphaanimation(View view, int time, float f1, float f2,
			int choice, int offset) {
		AlphaAnimation annimation1 = new AlphaAnimation(f1, f2);
		annimation1.setDuration(time);
		annimation1.setStartOffset(offset);
		if (choice == 1) {
			view.setVisibility(View.VISIBLE);
		} else if (choice == 2) {
			view.setVisibility(View.INVISIBLE);
		}
		view.startAnimation(annimation1);
	}

	public void scaleObject(View view, float x1, float x2, float y1, float y2,
			float px, float py, int duration, int offset) {
		// Pivots px and py are fractions of the view's own size, so 0.5 and 0.5 scale about its
		// center.
		ScaleAnimation scale = new ScaleAnimation(x1, x2, y1, y2,
				Animation.RELATIVE_TO_SELF, px, Animation.RELATIVE_TO_SELF, py);
		scale.setDuration(duration);
		scale.setStartOffset(offset);
		view.setVisibility(View.VISIBLE);
		view.startAnimation(scale);

	}

	/**
	 * The alpha part is timed by time and offset, and the translation by time1; offset1 goes to
	 * ViewHelper together with both animations to build the set.
	 */
	public void alphaTrans(View view, float f1, float f2, float x1, float x2,
			float y1, float y2, int time, int offset, int time1, int offset1) {
		AlphaAnimation annimation1 = new AlphaAnimation(f1, f2);
		annimation1.setDuration(time);
		annimation1.setStartOffset(offset);
		TranslateAnimation trans = new TranslateAnimation(x1, x2, y1, y2);
		trans.setDuration(time1);
		AnimationSet animationbulb = ViewHelper.translateAnimationSet(trans,
				offset1, true, annimation1);
		animationbulb.addAnimation(trans);
		view.setVisibility(View.VISIBLE);
		view.startAnimation(animationbulb);
	}

}
