/*
 * Provides three view animation helpers for ClickListener: a slide paired with alpha, a looping
 * frame animation, and a scale around a pivot.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l01.t02.sc01;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

public class ViewAnimation {
	
	
	/**
	 * Builds an alpha and a translate animation, combines them through ViewHelper, makes the view
	 * visible and starts the set; fill-after keeps the alpha end value.
	 */
	public void alphaTrans(View view, float fromAlpha, float toAlpha,
			float fromXDelta, float toXDelta, float fromYDelta, float toYDelta,int alphaDuration, int alphaOffset, int transdur, int offsetstartTime){

		AlphaAnimation alpha = new AlphaAnimation(fromAlpha, toAlpha);
		alpha.setDuration(alphaDuration);
		alpha.setStartOffset(alphaOffset);
		alpha.setFillAfter(true);

		TranslateAnimation trans = new TranslateAnimation(fromXDelta, toXDelta,
				fromYDelta, toYDelta);
		trans.setDuration(transdur);

		AnimationSet set = ViewHelper.createAnimationSet(trans, offsetstartTime, true, true);
		ViewHelper.addTwoAndFill(set, alpha, trans, true);
		view.setVisibility(View.VISIBLE);
		view.startAnimation(set);
	}

	/**
	 * Adds every drawable as a 500 ms frame, loops it without end, and sets it as the view's
	 * background before starting it.
	 */
	public void doBlinking(final View object, int offset, Drawable[] fileName) { 
		object.setVisibility(View.VISIBLE);
		AnimationDrawable myTest = new AnimationDrawable();
		for (int i = 0; i < fileName.length; i++) {
			myTest.addFrame(fileName[i], 500);
		}
		myTest.setOneShot(false);
		ResourceUtil.setBackgroundCompat(object, myTest);
		myTest.start();
	}

	/**
	 * Pivot values are fractions of the view's own size, so 0.5, 0.5 scales around its centre.
	 */
	public void scaleObject(View v, float fromX, float toX, float fromY,
			float toY, float pivotX, float pivotY, int transDur, int startTime) {
		ScaleAnimation scale = new ScaleAnimation(fromX, toX, fromY, toY,
				Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF,
				pivotY);
		scale.setDuration(transDur);
		ViewHelper.scaleOffsetAndShow(scale, startTime, v, 0);
		v.startAnimation(scale);
	}
}
