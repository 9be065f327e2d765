/*
 * Wraps Android animations for timed use. Each method builds and starts its own animation on the
 * given view, with the delay counted from the call, so several calls on one view can overlap or
 * follow each other. AnimatorSet with ObjectAnimator handles fades and moves, while ScaleAnimation
 * and AlphaAnimation handle the zoom pulse and one fade.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc07;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

public class MyAnimation {

	public MyAnimation() {
	}

	/**
	 * Pulses the view around its centre: it scales to 1.2 on both axes over 500 ms after
	 * startOffset, and when that ends the listener starts a second ScaleAnimation from 1.2 back to
	 * 1 over 1000 ms.
	 */
	public void ZoomInOutAnimation(final View view, int startOffset) {
		final ScaleAnimation zoomInOut = new ScaleAnimation(1f, 1.2f, 1f, 1.2f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);

		view.startAnimation(zoomInOut);
		zoomInOut.setDuration(500);
		zoomInOut.setStartOffset(startOffset);
		zoomInOut.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				ScaleAnimation zoomInOuttwo = new ScaleAnimation(1.2f, 1f,
						1.2f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
						Animation.RELATIVE_TO_SELF, 0.5f);
				view.startAnimation(zoomInOuttwo);
				zoomInOuttwo.setDuration(1000);
			}
		});

	}

	public void runAnimationFade(View view, float startFade, float endFade,
			int Duration, int delay) {
		AnimatorSet AS = new AnimatorSet();
		AS.play(ObjectAnimator.ofFloat(view, "alpha", startFade, endFade));
		AS.setDuration(Duration);
		AS.setStartDelay(delay);
		AS.start();

	}

	/**
	 * animType is any float property ObjectAnimator can set on the view, such as "Y" in
	 * CustomViewT2Sc7; positions are in pixels.
	 */
	public void runAnimationTrans(View view, String animType, int Duration,
			int delay, float startPos, float endPos) {
		AnimatorSet AS = new AnimatorSet();
		AS.play(ObjectAnimator.ofFloat(view, animType, startPos, endPos));
		AS.setDuration(Duration);
		AS.setStartDelay(delay);
		AS.start();


	}

	/**
	 * Moves X and Y together in one set; this method takes delay before duration, the reverse of
	 * runAnimationTrans.
	 */
	public void runAnimationTransLateXY(ImageView view, float startPosX,
			float endPosX, float startPosY, float endPosY, int delay,
			int duration) {
		AnimatorSet AS = new AnimatorSet();
		ObjectAnimator AS1 = ObjectAnimator.ofFloat(view, "X", startPosX,
				endPosX);
		ObjectAnimator AS2 = ObjectAnimator.ofFloat(view, "Y", startPosY,
				endPosY);
		AS.play(AS1).with(AS2);
		AS.setDuration(duration);
		AS.setStartDelay(delay);
		AS.start();	
	}

	public void runAnimationvISIBLE(View view, float startfade, float endFade,
			int startDelay, int duration) {
		AlphaAnimation alpha = new AlphaAnimation(startfade, endFade);
		alpha.setDuration(startDelay);
		alpha.setStartOffset(duration);
		// fillAfter keeps the view at endFade after the animation ends; without it the view
		// returns to its own alpha.
		alpha.setFillAfter(true);
		view.startAnimation(alpha);
	}

}
