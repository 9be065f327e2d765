/*
 * Starts tween animations on a view: one method fades and slides it together, the other scales it
 * about a pivot given as a fraction of the view's own size. Each method builds its animations and
 * hands them to ViewHelper for assembly and offsets. It then starts the result on the view.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l06.t01.sc02;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {

	public void alphaTrans(View animVw, float from_alpha, float to_alpha,
			float from_x, float to_x, float from_y, float to_y,
			int alpha_duration, int alpha_offset, int trans_duration,
			int trans_offset) {

		AlphaAnimation alphaAnim = new AlphaAnimation(from_alpha, to_alpha);
		alphaAnim.setDuration(alpha_duration);
		alphaAnim.setStartOffset(alpha_offset);
		alphaAnim.setFillAfter(true);

		// Translation values are pixel offsets from the view's laid-out position. This leg's start
		// offset is passed to ViewHelper separately from the fade's own offset.
		TranslateAnimation transAnim = new TranslateAnimation(from_x, to_x,
				from_y, to_y);
		transAnim.setDuration(trans_duration);

		AnimationSet alphaTransSet = ViewHelper.alphaOffsetAnimationSet(
				transAnim, trans_offset, true, true);
		ViewHelper.addTwoAndFill(alphaTransSet, alphaAnim, transAnim, true);

		// The view is made visible before starting, because a hidden view would not draw its
		// animation.
		animVw.setVisibility(View.VISIBLE);
		animVw.startAnimation(alphaTransSet);

	}

	public void scaleObject(View animVw, float from_scaleX, float to_scaleX,
			float from_scaleY, float to_scaleY, float pivot_Xval,
			float pivot_Yval, int duration, int startOffset) {

		ScaleAnimation scaleAnim = new ScaleAnimation(from_scaleX, to_scaleX,
				from_scaleY, to_scaleY, Animation.RELATIVE_TO_SELF,
				pivot_Xval, Animation.RELATIVE_TO_SELF, pivot_Yval);

		scaleAnim.setDuration(duration);

		ViewHelper.scaleOffsetAndShow(scaleAnim, startOffset, animVw,
				View.VISIBLE);

		animVw.startAnimation(scaleAnim);

	}

}
