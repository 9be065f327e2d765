/*
 * Animation helpers: fades, scales and a fade-plus-slide that start immediately with a given
 * duration and offset. Trans adds a two-stage slide, chaining its second move from the first
 * move's end callback. It holds both end positions with fillAfter, which lets a view overshoot and
 * then settle. The other helpers set no fill, so their end state is not kept.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t01.sc12;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {
	/**
	 * Values are pixels relative to the laid-out position. The second move starts from
	 * startX2/startY2, so a smooth join needs them equal to endX1/endY1, e.g. a first move ending
	 * at 100 and a second starting at 100.
	 */
	public void Trans(final View v, float startX1, float endX1, float startY1, float endY1, final float startX2,
			final float endX2, final float startY2, final float endY2, int duration1, int StartOffset1) {
		TranslateAnimation transAnim1 = new TranslateAnimation(startX1, endX1, startY1, endY1);
		transAnim1.setDuration(duration1);
		transAnim1.setStartOffset(StartOffset1);
		// fillAfter keeps the view at endX1/endY1 between the two moves instead of snapping back
		// to its laid-out position.
		transAnim1.setFillAfter(true);
		v.setVisibility(View.VISIBLE);
		
		// Setting the listener just after this still works: startAnimation only schedules the
		// animation for later frames, so onAnimationEnd is in place before it fires.
		v.startAnimation(transAnim1);
		// When the first move ends, play a short second move from the given offsets
		transAnim1.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				TranslateAnimation transAnim2 = new TranslateAnimation(startX2, endX2, startY2, endY2);
				// The second stage always lasts 500 ms with no offset and starts as the first
				// ends; its fillAfter leaves the view at endX2/endY2.
				transAnim2.setDuration(500);
				transAnim2.setFillAfter(true);
				v.startAnimation(transAnim2);

			}
		});

	}

	/**
	 * Pivots are fractions of the view's own size; the view is always made VISIBLE.
	 */
	public void scaleObject(View v, float startX, float endX, float startY, float endY, float PivotX, float PivotY,
			int duration, int startOffset) {
		ScaleAnimation scale = new ScaleAnimation(startX, endX, startY, endY, Animation.RELATIVE_TO_SELF, PivotX,
				Animation.RELATIVE_TO_SELF, PivotY);
		scale.setDuration(duration);
		scale.setStartOffset(startOffset);
		v.setVisibility(View.VISIBLE);
		v.startAnimation(scale);
	}

	/**
	 * visibility 1 shows the view first and 2 hides it, so a fade-out then leaves it gone; other
	 * values leave visibility unchanged.
	 */
	public void alphaanimation(View v, int duration, float alpha1, float alpha2, int visibility, int StartOffset) {
		AlphaAnimation alphaAnim = new AlphaAnimation(alpha1, alpha2);
		alphaAnim.setDuration(duration);
		alphaAnim.setStartOffset(StartOffset);
		if (visibility == 1)
			v.setVisibility(View.VISIBLE);
		else if (visibility == 2)
			v.setVisibility(View.INVISIBLE);
		v.startAnimation(alphaAnim);
	}

	/**
	 * The fade uses StartOffset1; StartOffset2 goes only to ViewHelper.translateAnimationSet with
	 * the fade, and the slide is added to that set afterwards.
	 */
	public void alphaTrans(View v, float alpha1, float alpha2, float startX, float endX, float startY, float endY,
			int duration1, int StartOffset1, int duration2, int StartOffset2) {
		AlphaAnimation alphaAnim = new AlphaAnimation(alpha1, alpha2);
		alphaAnim.setDuration(duration1);
		alphaAnim.setStartOffset(StartOffset1);
		TranslateAnimation transAnim = new TranslateAnimation(startX, endX, startY, endY);
		transAnim.setDuration(duration2);
		AnimationSet animationSet1 = ViewHelper.translateAnimationSet(transAnim, StartOffset2, true, alphaAnim);
		animationSet1.addAnimation(transAnim);
		v.setVisibility(View.VISIBLE);
		v.startAnimation(animationSet1);
	}
}
