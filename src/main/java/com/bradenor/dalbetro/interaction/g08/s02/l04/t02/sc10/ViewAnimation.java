/*
 * Helpers that start one-off animations on a view: a fade with an optional visibility change, a
 * grow-lift-shrink pulse, and a translation slide. Each call starts at once, and any delay comes
 * from the animation's own start offset.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t02.sc10;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {

	/**
	 * With val 1 the view is shown before the fade and with val 2 it is hidden. Any other value
	 * leaves visibility as it is.
	 */
	public void alphaanimation(View view, int duration, float fromAlpha, float toAlpha, int val, int offset) {
		AlphaAnimation visible = new AlphaAnimation(fromAlpha, toAlpha);
		visible.setDuration(duration);
		visible.setStartOffset(offset);

		if (val == 1) {
			view.setVisibility(View.VISIBLE);
		} else if (val == 2) {
			view.setVisibility(View.INVISIBLE);
		}

		view.startAnimation(visible);
	}

	/**
	 * The grow starts after offset ms. The 40 px lift has no offset, so it begins at once. The
	 * shrink starts at offset plus 600 ms, when the grow ends.
	 */
	public void scaleObject(final View view, int offset) {
		ScaleAnimation animation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f);
		ViewHelper.setScaleAnimationDuration(animation, 600L);
		animation.setStartOffset(offset);

		// In a set the scales multiply, so the way back is relative to the grown size.
		ScaleAnimation animation1 = new ScaleAnimation(1.0f, 1 / 1.2f, 1.0f, 1 / 1.2f);
		animation1.setDuration(600);
		animation1.setInterpolator(new AccelerateDecelerateInterpolator());

		TranslateAnimation translate = new TranslateAnimation(0, 0, 0, -40);
		translate.setDuration(400);

		animation1.setStartOffset(offset + 600);

		AnimationSet animset = new AnimationSet(true);
		animset.addAnimation(animation);
		animset.addAnimation(translate);
		animset.addAnimation(animation1);

		view.startAnimation(animset);
	}

	/**
	 * Animates the translation properties with an animator, so the view stays at toX and toY
	 * afterwards instead of snapping back as a view Animation would.
	 */
	public void transanimation(final View view, float fromX, float toX, float fromY, float toY, int duration, int offset) {
		ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(view,
				PropertyValuesHolder.ofFloat("translationX", fromX, toX),
				PropertyValuesHolder.ofFloat("translationY", fromY, toY));
		anim.setDuration(duration);
		anim.setStartDelay(offset);
		// A delayed animator applies its start values only when the delay ends.
		view.setTranslationX(fromX);
		view.setTranslationY(fromY);
		view.setVisibility(View.VISIBLE);
		anim.start();
	}
}
