/*
 * Helpers that start one-shot view animations: a fade with an optional visibility change, and a
 * slide with a start delay.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l07.t01.sc03;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {

	public void alphaanimation(View view, int duration, float from, float to,
			int visible, int offset) {
		AlphaAnimation anim = new AlphaAnimation(from, to);
		anim.setDuration(duration);
		anim.setStartOffset(offset);
		// A visible value of 1 shows the view and 2 hides it before the fade; any other value
		// leaves the visibility as it is.
		if (visible == 1) {
			view.setVisibility(view.VISIBLE);
		} else if (visible == 2) {
			view.setVisibility(view.INVISIBLE);
		}
		view.startAnimation(anim);

	}

	public void transanimation(View view, float fromx, float tox, float fromy,
			float toy, int duration, int offset) {
		TranslateAnimation anim = new TranslateAnimation(fromx, tox, fromy, toy);
		anim.setDuration(duration);
		ViewHelper.setAnimationStartOffset(anim, offset, true);
		// The view is made visible first, so a view hidden in the layout still shows its slide.
		view.setVisibility(view.VISIBLE);
		view.startAnimation(anim);
	}

}
