/*
 * Provides two helpers for view animation. One combines a fade with a slide through ViewHelper and
 * makes the view visible before starting. The other runs a plain fade, with an optional visibility
 * change applied first.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc02;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {

	// Transition Animation
	public void alphaTrans(View id, float alpha, float alpha1, float d,
			float d1, float d2, float d3, int i, int j, int k, int l) {
		AlphaAnimation alphaAnim = new AlphaAnimation(alpha, alpha1);
		// The fade uses duration i and start offset j. The slide uses duration k, and its offset l
		// is passed to the ViewHelper set below.
		alphaAnim.setDuration(i);
		alphaAnim.setStartOffset(j);

		alphaAnim.setFillAfter(true);

		// The arguments follow TranslateAnimation order: fromX, toX, fromY, toY. They are pixel
		// deltas relative to the view's laid-out position.
		TranslateAnimation trasnsAnim = new TranslateAnimation(d, d1, d2, d3);
		trasnsAnim.setDuration(k);

		AnimationSet set = ViewHelper.alphaOffsetAnimationSet(trasnsAnim, l,
				true, true);
		ViewHelper.addTwoAndFill(set, alphaAnim, trasnsAnim, true);

		// The view is made visible first so that a view hidden in the layout can show its fade.
		id.setVisibility(View.VISIBLE);

		id.startAnimation(set);
	}

	// view: 1 makes the view visible, 2 makes it invisible, anything else leaves it as is
	public void alphaanimation(View id, int duration, float range1,
			float range2, int view, int o) {

		AlphaAnimation alphaAnim = new AlphaAnimation(range1, range2);
		alphaAnim.setDuration(duration);
		alphaAnim.setStartOffset(o);

		// The visibility is set before the fade starts, so with 2 the view is hidden straight
		// away.
		if (view == 1) {
			id.setVisibility(View.VISIBLE);
		} else if (view == 2) {
			id.setVisibility(View.INVISIBLE);
		}

		id.startAnimation(alphaAnim);
	}
}
