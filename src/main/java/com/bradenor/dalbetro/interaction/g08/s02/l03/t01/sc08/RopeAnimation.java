/*
 * Animates a rope that gets cut and the weights that fall from it. stretchRope moves a view
 * vertically. cutRope runs only for a weight sum of 12000 or 6000: it drops the rope view quickly,
 * and when that drop ends it swaps the whole rope and tray3 for the two cut rope halves and sends
 * the weights sideways. Each weight's sideways ObjectAnimator, in the 4-argument weightAnim, ends
 * by optionally tilting the view and starting a short view TranslateAnimation through the
 * 6-argument weightAnim. That animation is drawn on top of the translationX already applied.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t01.sc08;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.animation.TranslateAnimation;

import app.core.ResourceUtil;

/**
 * ObjectAnimator and setRotation need API 11, which HONEYCOMB marks.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class RopeAnimation {

	public RopeAnimation() {

	}

	/**
	 * x is the starting translationY and y the ending one, both in pixels, over duration ms.
	 */
	public void stretchRope(View view, float x, float y, int duration) {
		ObjectAnimator ropeAnimationY;
		ropeAnimationY = ObjectAnimator.ofFloat(view, "translationY", x, y);
		ropeAnimationY.setDuration(duration);
		ropeAnimationY.start();
	}

	public void cutRope(final View view, final View view1, final View wt1,final View wt2,final View wt3, final View wt4,
			final View tray1,final View tray2, final View leftRope, final View rightRope,final View tray3, 
			final View fullRope, int weightsum) {
		// Built for both branches but started only in the 12000 branch; it has no fill-after, so
		// view1 dips 50 dp for 200 ms and returns.
		TranslateAnimation ropeUpAnim = new TranslateAnimation(0, 0, 0, ResourceUtil.getDpAsPixelX(50));
		ropeUpAnim.setDuration(200);

		// Any weightsum other than 12000 or 6000 starts no animation.
		if (weightsum == 12000) {
			view1.startAnimation(ropeUpAnim);
			ObjectAnimator ropeAnimationY;
			ropeAnimationY = ObjectAnimator.ofFloat(view, "translationY", 0, ResourceUtil.getDpAsPixelX(166));
			ropeAnimationY.addListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animation) {

				}

				@Override
				public void onAnimationRepeat(Animator animation) {

				}

				@Override
				public void onAnimationEnd(Animator animation) {

					// X offsets, tilts and follow-up codes for each weight: wt1 -80 dp, tilted
					// -45, code 1; wt2 -80 dp, code 3; wt3 -70 dp, code 2; wt4 +40 dp, tilted +45,
					// code 4.
					weightAnim(wt1, ResourceUtil.getDpAsPixelX(-80), 1, 1);
					weightAnim(wt2, ResourceUtil.getDpAsPixelX(-80), 0, 3);
					weightAnim(wt3, ResourceUtil.getDpAsPixelX(-70), 0, 2);
					weightAnim(wt4, ResourceUtil.getDpAsPixelX(40), 2, 4);
					// The swap waits until the 80 ms drop has ended, so the whole rope is hidden
					// and the two halves appear at the same moment.
					tray3.setVisibility(View.INVISIBLE);
					fullRope.setVisibility(View.INVISIBLE);
					leftRope.setVisibility(View.VISIBLE);
					rightRope.setVisibility(View.VISIBLE);
				}

				@Override
				public void onAnimationCancel(Animator animation) {

				}
			});
			ropeAnimationY.setDuration(80);
			ropeAnimationY.start();
		}

		// The 6000 case drops the rope view 164 dp instead of 166, moves only wt1 and leaves view1
		// still.
		if (weightsum == 6000) {
			ObjectAnimator ropeAnimationY;
			ropeAnimationY = ObjectAnimator.ofFloat(view, "translationY", 0, ResourceUtil.getDpAsPixelX(164));
			ropeAnimationY.addListener(new Animator.AnimatorListener() {

				@Override
				public void onAnimationStart(Animator animation) {
				}

				@Override
				public void onAnimationRepeat(Animator animation) {

				}

				@Override
				public void onAnimationEnd(Animator animation) {
					// wt1 slides 60 dp left, tilts -45 and then uses follow-up code 6.
					weightAnim(wt1, ResourceUtil.getDpAsPixelX(-60), 1, 6);

					tray3.setVisibility(View.INVISIBLE);
					fullRope.setVisibility(View.INVISIBLE);
					leftRope.setVisibility(View.VISIBLE);
					rightRope.setVisibility(View.VISIBLE);
				}

				@Override
				public void onAnimationCancel(Animator animation) {

				}
			});
			ropeAnimationY.setDuration(80);
			ropeAnimationY.start();
		}

	}

	/**
	 * x is the end translationX in pixels. rotate 1 gives -45 degrees and 2 gives +45 at the end;
	 * direction 1 to 6 picks the follow-up move and any other value gives none.
	 */
	public void weightAnim(final View view, final float x, final int rotate, final int direction) {
		ObjectAnimator ropeAnimationY;
		ropeAnimationY = ObjectAnimator.ofFloat(view, "translationX", 0, x);

		ropeAnimationY.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// The tilt is applied only after the 80 ms slide ends, so the weight slides
				// upright and then turns.
				if (rotate == 1) {
					view.setRotation(-45);
				}
				if (rotate == 2) {
					view.setRotation(45);
				}

				// Argument order is fromX, toX, fromY, toY; for example, code 1 moves 80 dp left
				// and 60 dp down from the slid position in 100 ms.
				if (direction == 1) {
					weightAnim(view, 0, ResourceUtil.getDpAsPixelX(-80), 0, ResourceUtil.getDpAsPixelX(60), 100);

				} else if (direction == 2) {
					weightAnim(view, 0, ResourceUtil.getDpAsPixelX(-6), 0, ResourceUtil.getDpAsPixelX(36), 100);
				}

				else if (direction == 3) {

					weightAnim(view, 0, ResourceUtil.getDpAsPixelX(-10),0,ResourceUtil.getDpAsPixelX(40), 100);
				}
				else if (direction == 4) {

					weightAnim(view, 0, ResourceUtil.getDpAsPixelX(24),0,ResourceUtil.getDpAsPixelX(23), 100);
				}
				else if (direction == 5) {

					weightAnim(view, 0, ResourceUtil.getDpAsPixelX(24),0,ResourceUtil.getDpAsPixelX(39), 100);
				}
				else if (direction == 6) {

					weightAnim(view, 0, ResourceUtil.getDpAsPixelX(-10),0,ResourceUtil.getDpAsPixelX(23), 100);
				}
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}
		});

		ropeAnimationY.setDuration(80);
		ropeAnimationY.start();
	}

	/**
	 * Starts a 100 ms view animation from (x,y) to (x1,y1) that holds its end position afterward;
	 * the int argument has no effect here.
	 */
	public void weightAnim(View view, float x, float x1, float y, float y1, int i) {
		TranslateAnimation ropeUp = new TranslateAnimation(x, x1, y, y1);
		ropeUp.setDuration(100);
		ropeUp.setFillAfter(true);
		view.startAnimation(ropeUp);
	}
}
