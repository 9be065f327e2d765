/*
 * Starts an alpha fade or a translate slide on a view, setting the view's visibility before the
 * animation runs.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l07.t01.sc05;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {

	// ************alpha animation*******************

	public void alphaanimation(View view, int duration, float start, float end,
			int visibility, int offset) {
		AlphaAnimation animation = new AlphaAnimation(start, end);
		animation.setDuration(duration);
		animation.setStartOffset(offset);

		// Code 1 shows the view, 2 hides it, and any other value leaves it unchanged. No
		// fill-after is set, so the view is drawn at its own alpha once the fade ends.
		if (visibility == 1) {
			view.setVisibility(View.VISIBLE);
		} else if (visibility == 2) {
			view.setVisibility(View.INVISIBLE);
		}
		view.startAnimation(animation);
	}

	public void transanimation(View view, float start_x, float end_x,
			float start_y, float end_y, int duration, int offset) {
		TranslateAnimation animation = new TranslateAnimation(start_x, end_x,
				start_y, end_y);
		animation.setDuration(duration);
		ViewHelper.setTranslateOffsetAnimation(animation, offset, true);
		view.setVisibility(View.VISIBLE);
		view.startAnimation(animation);
	}
}
