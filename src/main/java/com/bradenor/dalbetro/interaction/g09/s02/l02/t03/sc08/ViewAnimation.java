/*
 * Three helpers build and start view animations: alphaTrans pairs a fade with a translate,
 * scaleTranslateObject runs scale, translate and fade on one duration and offset, and transObject
 * animates the translationX property. The first two set the view VISIBLE before starting, so a
 * hidden view can be faded in.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l02.t03.sc08;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {
	public void alphaTrans(View v, float a1, float a2, float fromX, float toX, float t1, float t2, int da,
			int oa, int dt, int ot) {
		
		// Fades from a1 to a2 over da ms after oa ms; the translate runs over dt ms, with ot
		// passed to the set.
		AlphaAnimation alphaAnimation = ViewHelper.createViewAlphaAnimation(v, 1.0f, a1, a2);
		alphaAnimation.setDuration(da);
		alphaAnimation.setStartOffset(oa);
		alphaAnimation.setFillAfter(true);

		TranslateAnimation animation = new TranslateAnimation(fromX, toX, t1, t2);
		animation.setDuration(dt);
		AnimationSet animSet = ViewHelper.createAnimationSet(animation, ot, true, true);

		ViewHelper.addTwoAndFill(animSet, alphaAnimation, animation, true);
		v.setVisibility(View.VISIBLE);
		v.startAnimation(animSet);

	}

	public void scaleTranslateObject(View v, float fromX, float toX, float fromY, float toY, float sx1, float sx2,
			float sy1, float sy2, float sP1, float sP2, float a1, float a2, int dt, int ot) {

		// Pivots are fractions of the view's own size: 0 is the left or top edge, 1 the right or
		// bottom edge.
		ScaleAnimation scale = new ScaleAnimation(sx1, sx2, sy1, sy2, ScaleAnimation.RELATIVE_TO_SELF, sP1,
				ScaleAnimation.RELATIVE_TO_SELF, sP2);
		scale.setDuration(dt);
		scale.setStartOffset(ot);
		scale.setInterpolator(new AccelerateDecelerateInterpolator());

		TranslateAnimation animation = new TranslateAnimation(fromX, toX, fromY, toY);
		animation.setDuration(dt);
		animation.setStartOffset(ot);
		animation.setFillAfter(true);

		AlphaAnimation alpha = ViewHelper.createAlphaAnimation(a1, a2, dt);
		AnimationSet animationSet = ViewHelper.alphaOffsetAnimationSet(alpha, ot, true, true);
		animationSet.addAnimation(animation);
		animationSet.addAnimation(scale);
		animationSet.addAnimation(alpha);
		animationSet.setFillAfter(true);

		v.setVisibility(View.VISIBLE);
		v.startAnimation(animationSet);
	}

	public void transObject(View v, float x1, float x2) {
		// x1 and x2 are pixel offsets; CustomView slides between 0 and -560 dp.
		ViewHelper.playFloatWithDelay(v, "translationX", new float[] { x1, x2 }, 400, 50);
	}

}
