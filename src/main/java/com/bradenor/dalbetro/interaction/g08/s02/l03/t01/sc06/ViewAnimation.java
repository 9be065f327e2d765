/*
 * Offers two helpers that make a view visible and then fade or grow it in; type 1 shows the view,
 * and alphaanimation also takes 2 to hide it.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t01.sc06;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.ScaleAnimation;

public class ViewAnimation {

	public void alphaanimation(View view, int duration, float startVal,
			float endVal, int type) {

		AlphaAnimation alphaAnimation = new AlphaAnimation(startVal, endVal);

		alphaAnimation.setDuration(duration);
		if (type == 1) {
			view.setVisibility(View.VISIBLE);
		} else if (type == 2) {
			view.setVisibility(View.INVISIBLE);
		}
		view.startAnimation(alphaAnimation);
	}

	public void scaleAnim(View view, int type) {
		// The four-argument constructor pivots on the view's top-left corner, so the view grows
		// from nothing over 600 ms; other types do nothing.
		ScaleAnimation scale = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f);
		scale.setDuration(600);
		if (type == 1) {
			view.setVisibility(View.VISIBLE);
			view.startAnimation(scale);
		}
	}
}
