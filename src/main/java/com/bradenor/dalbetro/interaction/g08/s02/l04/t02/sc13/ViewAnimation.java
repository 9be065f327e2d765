/*
 * Each method builds a view animation from its arguments and starts it at once, with start offsets
 * doing the scheduling, so calls made together play as a timed sequence.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t02.sc13;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {

	/**
	 * visible is applied before starting: 1 shows the view, 2 hides it, and any other value leaves
	 * it as is.
	 */
	public void alphaanimation(View view, int duration, float alpha1,
			float alpha2, int visible, int offset) {
		AlphaAnimation alphaMove = new AlphaAnimation(alpha1, alpha2);
		alphaMove.setDuration(duration);
		alphaMove.setStartOffset(offset);
		if (visible == 1)
			view.setVisibility(View.VISIBLE);
		else if (visible == 2)
			view.setVisibility(View.INVISIBLE);
		view.startAnimation(alphaMove);
	}

	/*
	 * Animation to scale objects
	 */
	public void scaleObject(View view, int time) {
		// Grows from 1.0 to 1.2 around the view's top-left corner, since no pivot is given, after
		// waiting time ms.
		ScaleAnimation scaleAniminitial = new ScaleAnimation(1.0f, 1.2f, 1.0f,
				1.2f);

		ViewHelper.setScaleAnimationDuration(scaleAniminitial, 600L);
		scaleAniminitial.setStartOffset(time);

		ScaleAnimation scaleAni = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f);

		scaleAni.setDuration(600);
		scaleAni.setInterpolator(new AccelerateDecelerateInterpolator());

		TranslateAnimation tAni = new TranslateAnimation(0, 0, 0, -40);
		tAni.setDuration(400);

		AnimationSet set = new AnimationSet(true);

		set.addAnimation(scaleAniminitial);
		set.addAnimation(tAni);

		view.startAnimation(scaleAniminitial);
	}

	/**
	 * The X and Y values are pixel offsets from the view's laid-out position, so (0, 0, -200, 0)
	 * slides it down from 200 px above into place.
	 */
	public void transanimation(View view, float startX, float endX,
			float startY, float endY, int duration, int offset) {
		TranslateAnimation translateAnimation = new TranslateAnimation(startX,
				endX, startY, endY);
		translateAnimation.setDuration(duration);

		ViewHelper.translateOffsetAnimation(translateAnimation, offset, true);

		view.setVisibility(View.VISIBLE);
		view.startAnimation(translateAnimation);
	}
	
	
	
}
