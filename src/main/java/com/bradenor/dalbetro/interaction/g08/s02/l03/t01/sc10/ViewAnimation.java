/*
 * Wraps Android view animations used by CustomView. Most methods set the view's visibility first,
 * then build a fresh Animation and start it on the view, so a new call on a view replaces the
 * animation already running on it. Only ScaleUp chains further stages through listeners.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t01.sc10;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.core.ResourceUtil;

public class ViewAnimation {

	/**
	 * With n 1 the view pops from nothing to 120% about its centre over time ms, then returns to
	 * full size because fill-after is not set. Any other n grows the view vertically from zero
	 * height to full size from its top edge over a fixed 500ms and holds it there, ignoring time.
	 */
	public void Scale(View v, int n, int time) {
		ScaleAnimation an;
		ScaleAnimation anSca = new ScaleAnimation(1.0f, 1.0f, 0f, 1.0f);
		anSca.setDuration(500L);
		anSca.setFillAfter(true);
		an = new ScaleAnimation(0f, 1.2f, 0f, 1.2f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
				ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		an.setDuration(time);

		if (n == 1) {
			v.setVisibility(View.VISIBLE);
			v.startAnimation(an);
		} else {
			v.setVisibility(View.VISIBLE);
			v.startAnimation(anSca);
		}
	}

	/**
	 * With n 1 the view bounces in three stages: 0 to 1.2 over time, 1.2 to 0.8 over 300ms, then
	 * 0.8 to 1.0 over 300ms, about 800ms in all for a time of 200. The listener is attached to
	 * anup1 after the animation starts but before any frame runs, so its end is still caught.
	 * Other n values get only the single vertical grow, with no bounce.
	 */
	public void ScaleUp(final View v, int n, int time) {
		ScaleAnimation anup1;
		ScaleAnimation anSca = new ScaleAnimation(1.0f, 1.0f, 0f, 1.0f);
		anSca.setDuration(500L);
		anSca.setFillAfter(true);

		anup1 = new ScaleAnimation(0f, 1.2f, 0f, 1.2f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
				ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		anup1.setDuration(time);
		if (n == 1) {
			v.setVisibility(View.VISIBLE);
			v.startAnimation(anup1);
		} else {
			v.setVisibility(View.VISIBLE);
			v.startAnimation(anSca);
		}

		anup1.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

				// Each later stage starts at the scale where the previous stage ended, so the size
				// never jumps between stages.
				ScaleAnimation anup2 = new ScaleAnimation(1.2f, 0.8f, 1.2f, 0.8f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
						ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
				anup2.setDuration(300L);
				v.startAnimation(anup2);

				anup2.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {

					}

					@Override
					public void onAnimationRepeat(Animation animation) {

					}

					@Override
					public void onAnimationEnd(Animation animation) {

						ScaleAnimation anup3 = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
								ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
						anup3.setDuration(300L);
						v.startAnimation(anup3);

					}

				});
			}

		});

	}

	/**
	 * s 1 shows the view, s 2 hides it, and any other value leaves visibility unchanged. Because
	 * fill-after is not set, the visibility chosen here is the state left when the fade ends; a
	 * view hidden this way is still drawn while its animation runs.
	 */
	public void alphaanimation(View v, int time, float aa, float bb, final int s) {
		AlphaAnimation ana = new AlphaAnimation(aa, bb);
		ana.setDuration(time);

		if (s == 1) {
			v.setVisibility(View.VISIBLE);
		} else if (s == 2) {
			v.setVisibility(View.INVISIBLE);
		}
		v.startAnimation(ana);
	}

	/**
	 * n 1 slides the view 40dp left, n 2 moves it 80dp down and n 3 moves it 80dp right, each
	 * combined with the same 700ms fade to zero. The view is made invisible first, so it stays
	 * gone afterwards, and any other n starts nothing.
	 */
	public void animationset(View v, int n) {
		AnimationSet animationSet1 = new AnimationSet(true);
		TranslateAnimation translateleft = new TranslateAnimation(0, ResourceUtil.getDpAsPixelX(-40), 0, 0);
		translateleft.setDuration(300);
		translateleft.setFillAfter(true);

		AlphaAnimation animAlpha = new AlphaAnimation(1.0f, 0);
		animAlpha.setDuration(700);
		animAlpha.setFillAfter(true);
		animationSet1.addAnimation(translateleft);
		animationSet1.addAnimation(animAlpha);

		if (n == 1) {
			v.setVisibility(View.INVISIBLE);
			v.startAnimation(animationSet1);
		}

		AnimationSet animationSet2 = new AnimationSet(true);
		TranslateAnimation translatedown = new TranslateAnimation(0, 0, 0, ResourceUtil.getDpAsPixelX(80));
		translatedown.setDuration(400);
		translatedown.setFillAfter(true);
		animationSet2.addAnimation(translatedown);
		animationSet2.addAnimation(animAlpha);

		if (n == 2) {
			v.setVisibility(View.INVISIBLE);
			v.startAnimation(animationSet2);
		}

		AnimationSet animationSet3 = new AnimationSet(true);
		TranslateAnimation translateright = new TranslateAnimation(0, ResourceUtil.getDpAsPixelX(80), 0, 0);
		translateright.setDuration(300);
		translateright.setFillAfter(true);
		animationSet3.addAnimation(translateright);
		animationSet3.addAnimation(animAlpha);
		if (n == 3) {
			v.setVisibility(View.INVISIBLE);
			v.startAnimation(animationSet3);
		}

	}

	/**
	 * Moves v linearly by pixel offsets from its layout spot, and fill-after keeps it drawn at the
	 * end offset while its layout position stays the same. For example, fromX at -300dp and Tox at
	 * 0 slide the view in from the left.
	 */
	public void leftanimation(View v, float fromX, float Tox, float fromY, float Toy, int time) {
		TranslateAnimation transelate = new TranslateAnimation(fromX, Tox, fromY, Toy);
		transelate.setInterpolator(new LinearInterpolator());
		transelate.setFillAfter(true);
		transelate.setDuration(time);
		v.setVisibility(View.VISIBLE);
		v.startAnimation(transelate);

	}

}
