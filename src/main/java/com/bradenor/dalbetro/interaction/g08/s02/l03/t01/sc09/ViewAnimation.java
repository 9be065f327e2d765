/*
 * Supplies the animations for CustomView's timeline: fades, linear slides with explicit deltas,
 * fixed 200 dp sideways moves, slide-and-fade exits and two kinds of scale-in. All are Animation
 * objects that move only the drawn image, and the slides set fill-after so the view holds its
 * final offset. Integer flags pick a variant or decide whether an animation starts, and each call
 * builds fresh objects.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t01.sc09;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

public class ViewAnimation {
	
	public void Scale(View cone, int i, int time) {
		// Default pivot (0,0): when i is not 1 the view grows down from its top edge over a fixed
		// 500 ms and holds; only the i == 1 pop from the centre to 1.2x uses time.
		ScaleAnimation growDown = new ScaleAnimation(1.0f, 1.0f, 0.0f, 1.0f);
		growDown.setDuration(500);
		growDown.setFillAfter(true);
		ScaleAnimation animation = new ScaleAnimation(0.0f, 1.2f, 0.0f, 1.2f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		animation.setDuration(time);
		if (i == 1) {
			cone.setVisibility(View.VISIBLE);
			cone.startAnimation(animation);
		} else {
			cone.setVisibility(View.VISIBLE);
			cone.startAnimation(growDown);
		}
	}
	
	
	public void alphaanimation(final View id, int i) {
		// Only i == 1 does anything: a 0 to 1 fade over 2400 ms built by ViewHelper.
		AlphaAnimation animation = ViewHelper.createAlphaAnimation(0.0f, 1.0f, 2400);
		if (i == 1) {
			id.setVisibility(View.VISIBLE);
			id.startAnimation(animation);
		}
	}
	
	public void alphaanimation(View id, int time, float alphaFrom, float alphaTo, int val){
		
		AlphaAnimation animator = new AlphaAnimation(alphaFrom, alphaTo);
		animator.setDuration(time);
		if(val == 1){
			id.setVisibility(View.VISIBLE);
		}else if(val == 2){
			id.setVisibility(View.INVISIBLE);
		}
		id.startAnimation(animator);
	}
	
	/**
	 * Three sets are built but only the one matching val 1, 2 or 3 starts, and other values start
	 * nothing. Each branch hides the view first so it stays hidden after the 700 ms fade, while
	 * the move finishes at 300 or 400 ms and holds.
	 */
	public void animationset(View view, int val) {
		final AnimationSet set = new AnimationSet(true);
		final TranslateAnimation anim = new TranslateAnimation(0.0f, ResourceUtil.getDpAsPixelX(-40), 0.0f, 0.0f);
		anim.setDuration(300);
		anim.setFillAfter(true);

		AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
		alpha.setDuration(700);
		alpha.setFillAfter(true);

		set.addAnimation(anim);
		set.addAnimation(alpha);
		if (val == 1) {
			view.setVisibility(View.INVISIBLE);
			view.startAnimation(set);
		}

		final AnimationSet set1 = new AnimationSet(true);
		// val 2 drops the view 80 dp; val 1 moves it 40 dp left and val 3 80 dp right.
		final TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(80));
		animation.setDuration(400);
		animation.setFillAfter(true);

		set1.addAnimation(animation);
		set1.addAnimation(alpha);
		if (val == 2) {
			view.setVisibility(View.INVISIBLE);
			view.startAnimation(set1);
		}

		final AnimationSet set2 = new AnimationSet(true);
		final TranslateAnimation animation1 = new TranslateAnimation(0.0f, ResourceUtil.getDpAsPixelX(80),
				0.0f, 0.0f);
		animation1.setDuration(300);
		animation1.setFillAfter(true);

		set2.addAnimation(animation1);
		set2.addAnimation(alpha);
		if (val == 3) {
			view.setVisibility(View.INVISIBLE);
			view.startAnimation(set2);
		}
	}

	public void leftanimation(final View id, float fromXDelta, float toXDelta, float fromYDelta,
			float toYDelta, int i) {
		TranslateAnimation transLeft = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
		// Linear timing moves the view at constant speed from the from-deltas to the to-deltas,
		// and fill-after keeps it there; it is made visible first so a hidden view can slide in.
		transLeft.setInterpolator(new LinearInterpolator());
		transLeft.setFillAfter(true);
		transLeft.setDuration(i);
		id.setVisibility(View.VISIBLE);
		id.startAnimation(transLeft);

	}

	
	/**
	 * Only flag 3 starts the 200 dp move right over 1500 ms, held at the end; rightanimation
	 * mirrors it with -200 dp.
	 */
	public void leftanimation(final View cone, int i) {
		TranslateAnimation translate = new TranslateAnimation(0.0f,
				ResourceUtil.getDpAsPixelX(200), 0.0f, 0.0f);
		translate.setFillAfter(true);
		translate.setDuration(1500);
		if (i == 3) {
			cone.startAnimation(translate);
		}
	}

	public void rightanimation(final View cone, int i) {
		TranslateAnimation translate = new TranslateAnimation(0.0f,
				ResourceUtil.getDpAsPixelX(-200), 0.0f, 0.0f);
		translate.setDuration(1500);
		translate.setFillAfter(true);
		if (i == 3) {
			cone.startAnimation(translate);
		}
	}


}
