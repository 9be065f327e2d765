/*
 * Wraps common view animations, each taking a delay, so a caller can lay out a timeline of
 * independent animations. Fades and scales use view animations, which change only how a view is
 * drawn, while transObject and transXY use property animators that change the view's real
 * properties.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t01.sc01;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {

	/**
	 * Flag 1 makes the view visible before the fade and flag 2 hides it; any other value leaves
	 * visibility as it is. The start alpha applies during the offset, so a fade from 0 to 1 keeps
	 * the view transparent until it begins.
	 */
	public void alphaanimation(View v, int d, float f1, float f2, int flag,
			int offset) {
		AlphaAnimation mynewAlph = new AlphaAnimation(f1, f2);
		mynewAlph.setDuration(d);
		mynewAlph.setStartOffset(offset);
		if (flag == 1) {
			v.setVisibility(View.VISIBLE);
		} else if (flag == 2) {
			v.setVisibility(View.INVISIBLE);
		}
		v.startAnimation(mynewAlph);
	}

	/**
	 * Both animations are built, but flag 1 plays only the 1.0-to-1.5 enlargement, which is kept
	 * after it ends, and flag 2 plays only the 1.5-to-1.0 shrink. Any other flag plays nothing.
	 * The pivots are absolute pixel coordinates (1, 1).
	 */
	public void scaleObject(View v, int time, int flag) {
		ScaleAnimation obj = new ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f,
				1.0f, 1.0f);
		ViewHelper.setScaleAnimationDuration(obj, 500);
		obj.setStartOffset(time);
		obj.setFillAfter(true);
		ScaleAnimation obj1 = new ScaleAnimation(1.5f, 1.0f, 1.5f, 1.0f,
				1.0f, 1.0f);
		obj1.setDuration(500);
		obj1.setInterpolator(new AccelerateDecelerateInterpolator());
		obj1.setStartOffset(time);

		if (flag == 1)
			v.startAnimation(obj);

		if (flag == 2)
			v.startAnimation(obj1);

	}

	/**
	 * The pivots are fractions of the view's own size, so 0 is the left or top edge and 1 is the
	 * right or bottom edge. The view is made visible before the animation starts.
	 */
	public void scaleanimation(View v, float f1, float f2, float f3, float f4,
			float f5, float f6, int duration, int time0) {
		ScaleAnimation obj = new ScaleAnimation(f1, f2, f3, f4,
				ScaleAnimation.RELATIVE_TO_SELF, f5,
				ScaleAnimation.RELATIVE_TO_SELF, f6);
		obj.setDuration(duration);
		obj.setStartOffset(time0);
		obj.setFillAfter(true);
		v.setVisibility(View.VISIBLE);
		v.startAnimation(obj);

	}

	/**
	 * type names the float property to animate, such as translationX or alpha, and the motion
	 * speeds up from rest.
	 */
	public void transObject(View v, float f1, float f2, String type, int duration,
			int time0) {
		ObjectAnimator obj = ObjectAnimator.ofFloat(v, type, f1, f2);
		obj.setInterpolator(new AccelerateInterpolator());
		obj.setDuration(duration);
		obj.setStartDelay(time0);
		obj.start();
	}

	public void transXY(View v, int duration, float f1, float f2, float f3, float f4,
			int time0) {

		ObjectAnimator objectxmove = ObjectAnimator.ofFloat(v, "translationX",
				f1, f2);
		objectxmove.setDuration(duration);
		objectxmove.setInterpolator(new LinearInterpolator());
		objectxmove.setStartDelay(time0);
		objectxmove.start();

		ObjectAnimator objectymove = ObjectAnimator.ofFloat(v, "translationY",
				f3, f4);
		objectymove.setDuration(duration);
		objectymove.setStartDelay(time0);
		objectymove.setInterpolator(new LinearInterpolator());
		objectymove.start();

		AnimatorSet animSetXY = new AnimatorSet();
		animSetXY.playTogether(objectxmove, objectymove);
		animSetXY.start();

	}
}
