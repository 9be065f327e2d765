/*
 * Starts view Animations: one helper combines a fade with a move under separate timings, and the
 * other scales a view about a pivot.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l15.t02.sc02;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {

	/**
	 * The fade uses alphaDuration and alphaOffset while the move uses animDuration and animOffset,
	 * so the two can start and end at different times; the fade keeps its end value.
	 */
	public void alphaTrans(View v, float fromA, float toA, float fromXA, float toXA, float fromYA, float toYA, int alphaDuration, int alphaOffset, int animDuration, int animOffset) {
        AlphaAnimation alph = ViewHelper.createViewAlphaAnimation(v,1.0f, fromA,toA);
        alph.setDuration(alphaDuration);
        alph.setStartOffset(alphaOffset);
        alph.setFillAfter(true);
        TranslateAnimation transAnim = new TranslateAnimation(fromXA, toXA, fromYA, toYA);
        transAnim.setDuration(animDuration);
        AnimationSet animSet = ViewHelper.createAnimationSet(transAnim,animOffset, true, true);
        ViewHelper.addTwoAndFill(animSet, alph, transAnim, true);

        v.setVisibility(View.VISIBLE);
        v.startAnimation(animSet);
	}
	
	
	/**
	 * f1 to f2 and f3 to f4 scale x and y, and f5 and f6 place the pivot as fractions of the
	 * view's size, so 0, 1, 0, 1, 0.5, 0.5 grows the view from its centre; l is the duration in
	 * ms.
	 */
	public void scaleObject(View obj, float f1, float f2, float f3, float f4, float f5, float f6, int l, int s) {
		ScaleAnimation SAnim = new ScaleAnimation(
				f1,f2,f3,f4,
				Animation.RELATIVE_TO_SELF, f5,
				Animation.RELATIVE_TO_SELF, f6
				);
		SAnim.setDuration(l);
		SAnim.setStartOffset(s);
		SAnim.setFillAfter(true);
		obj.setVisibility(View.VISIBLE);
		obj.startAnimation(SAnim);
	}
}
