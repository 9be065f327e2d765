/*
 * Starts view animations with delays, and the screen's constructor uses them to stage its reveal
 * sequence.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l15.t02.sc04;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {
	public ViewAnimation() {
	}

	/**
	 * Fades and slides v as one animation set. The alpha part has its own duration and start
	 * offset and keeps its end state. The translate part and transOffsetDelay go through
	 * ViewHelper.alphaOffsetAnimationSet, so the two parts can start at different times.
	 */
	public void alphaTrans(View v, float startAlpha, float endAlpha,
			float startTransX, float endTransX, float startTransY,
			float endTransY, int alphaAnimDuration, int alphaOffsetDelay,
			int transAnimDuration, int transOffsetDelay) {

		AlphaAnimation alphaAnim = new AlphaAnimation(startAlpha, endAlpha);
		alphaAnim.setDuration(alphaAnimDuration);
		alphaAnim.setStartOffset(alphaOffsetDelay);
		alphaAnim.setFillAfter(true);

		TranslateAnimation transAnim = new TranslateAnimation(startTransX,
				endTransX, startTransY, endTransY);
		transAnim.setDuration(transAnimDuration);

		AnimationSet animSet = ViewHelper.alphaOffsetAnimationSet(transAnim,
				transOffsetDelay, true, true);

		boolean visibility = true;
		ViewHelper.addTwoAndFill(animSet, alphaAnim, transAnim, visibility);
		// The view is set visible before the animation starts, so a view that begins hidden can
		// still be revealed by the fade.
		v.setVisibility(View.VISIBLE);
		v.startAnimation(animSet);

	}

	/**
	 * Scales view relative to its own size. vStart and vEnd are passed as ScaleAnimation's x-scale
	 * values and hStart and hEnd as its y-scale values, with the pivot at fractions x and y of the
	 * view. Example: (1, 1, 0, 1, 0, 0) keeps the width and grows the height from 0 out of the
	 * top-left corner.
	 */
	public void scaleObject(View view, float vStart, float vEnd, float hStart,
			float hEnd, float x, float y, int duration, int offsetDelay) {

		ScaleAnimation anim = new ScaleAnimation(vStart, vEnd, hStart, hEnd,
				ScaleAnimation.RELATIVE_TO_SELF, x,
				ScaleAnimation.RELATIVE_TO_SELF, y);
		anim.setDuration(duration);

		// ViewHelper applies the start offset and visibility before the animation begins.
		ViewHelper.scaleOffsetAndShow(anim, offsetDelay, view, View.VISIBLE);

		view.startAnimation(anim);

	}
}
