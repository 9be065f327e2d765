/*
 * Builds one-shot alpha and translate animations and a two-view fade chain. The only state kept
 * between calls is the check field, which each dropAnimation call overwrites.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l07.t01.sc09;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

/**
 * Class for implementing various animation
 */
public class ViewAnimation {
	public void alphaanimation(final View view, int duration, float start,
			float end, final int getst,int time) {
		AlphaAnimation alphaanim = new AlphaAnimation(start, end);
		alphaanim.setDuration(duration);
		alphaanim.setStartOffset(time);
		// 1 sets VISIBLE and 2 sets INVISIBLE before the fade runs, and other values keep the
		// current visibility; for example, duration 1000 with time 2000 finishes 3 s after the
		// call.
		if (getst == 1)
			view.setVisibility(View.VISIBLE);
		else if (getst == 2)
			view.setVisibility(View.INVISIBLE);
		view.startAnimation(alphaanim);
	}

	/**
	 * Deltas are in pixels from the view's laid-out position, and the view is shown before the
	 * move starts.
	 */
	public void transanimation(View view, float FromXDelta, float ToXDelta,
			float FromYDelta, float ToYDelta, int Duration,int startOffset) {
		TranslateAnimation type = new TranslateAnimation(FromXDelta, ToXDelta,
				FromYDelta, ToYDelta);
		type.setDuration(Duration);
		ViewHelper.setTranslateAnimationOffset(type, startOffset, true);
		view.setVisibility(View.VISIBLE);
		view.startAnimation(type);
	}
	
	public boolean check;

	/**
	 * firstView fades in, and each fade that ends hands the animations to the other view so the
	 * two swap. The listeners read the captured Check parameter, not the field.
	 */
	public void dropAnimation(final View firstView, final View secondView, int Duration, boolean Check) {

		check = Check;
		final AlphaAnimation alphaANIM = new AlphaAnimation(0.0f, 1.0f);

		alphaANIM.setDuration(Duration);
		final AlphaAnimation alphaANIM2 = new AlphaAnimation(1.0f, 0.0f);

		alphaANIM2.setDuration(Duration);
		firstView.setVisibility(View.VISIBLE);
		String name = "post thread2"+check;
		firstView.startAnimation(alphaANIM);

		alphaANIM.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {
				boolean started = Check;
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {

			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				if (Check == false) {
					secondView.setVisibility(View.VISIBLE);
					secondView.startAnimation(alphaANIM);
					firstView.setVisibility(View.INVISIBLE);
					firstView.startAnimation(alphaANIM2);
				} else {
					ViewHelper.newBuilderWithString("post thread2 else").append(Check).toString();
					firstView.clearAnimation();
					secondView.clearAnimation();
					firstView.setVisibility(View.GONE);
					secondView.setVisibility(View.GONE);
					alphaANIM.cancel();
					alphaANIM2.cancel();
				}
			}
		});

		alphaANIM2.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {
				boolean started = Check;
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {

			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				if (Check == false) {
					firstView.setVisibility(View.VISIBLE);
					firstView.startAnimation(alphaANIM);
					secondView.setVisibility(View.INVISIBLE);
					secondView.startAnimation(alphaANIM2);
				} else {
					firstView.setVisibility(View.GONE);
					secondView.setVisibility(View.GONE);
					firstView.getAnimation().cancel();
					secondView.getAnimation().cancel();
					alphaANIM.cancel();
					alphaANIM2.cancel();
				}
			}
		});
	}
}
