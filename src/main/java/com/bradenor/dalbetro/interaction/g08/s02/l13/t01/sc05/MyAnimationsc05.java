/*
 * Helpers that animate a view's alpha or position after a delay. The first two use property
 * animators inside a one-animator AnimatorSet. runAnimationVISIBLE uses a view AlphaAnimation
 * instead, which changes how the view is drawn but not its alpha property.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t01.sc05;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;

//Animations file for all basic needed animations in a screen
public class MyAnimationsc05 {

	// Fade Animation ---------------------------------------

	public void runAnimationFade(View view, float startPos, float endPos,
			int duration, int delay) {

	// Animates the view's real alpha property from startPos to endPos after waiting delay ms.
	AnimatorSet animatorSet = new AnimatorSet();
	animatorSet.play(ObjectAnimator.ofFloat(view, "alpha", new float[] {
			startPos, endPos }));
	animatorSet.setDuration(duration);
	animatorSet.setStartDelay(delay);
	animatorSet.start();

	}
	//method used to translate the x,y co-ordinates of view
	public void runAnimationTrans(View view, String xOrY, int duration,
			int delay, float startPos, float endPos) {
		AnimatorSet hideCurrentSet = new AnimatorSet();

		// xOrY is passed straight through as the property name to animate.
		hideCurrentSet.play(ObjectAnimator.ofFloat(view, xOrY, startPos,
				endPos));

		hideCurrentSet.setDuration(duration);
		hideCurrentSet.setStartDelay(delay);
		hideCurrentSet.start();
	}
	
	public void runAnimationVISIBLE(View view, float fromAplha, float toAlpha,
			int duration, int delay) {

		AlphaAnimation fadeoutScreen = new AlphaAnimation(fromAplha, toAlpha);
		fadeoutScreen.setDuration(duration);
		fadeoutScreen.setStartOffset(delay);
		// Keeps the final alpha once the animation ends instead of snapping back.
		fadeoutScreen.setFillAfter(true);
		view.startAnimation(fadeoutScreen);
	}
	
}
