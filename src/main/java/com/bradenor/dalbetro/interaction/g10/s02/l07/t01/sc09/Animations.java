/*
 * Static helpers that start animations on Android views, mixing the older view animation classes
 * (scale, alpha, rotate, translate and AnimationSet, started through startAnimation or ViewHelper)
 * with property animators (ObjectAnimator inside an AnimatorSet). Each method builds its
 * animations from its arguments, starts them and returns, and the class keeps no state between
 * calls. The two blink methods repeat by calling themselves again from an end listener, passing a
 * counter that grows by one each round until it reaches the blink count. fadeView and
 * transFadeView also set the view's visibility as soon as the animation starts.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l07.t01.sc09;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

/**
 * <h1>Animations</h1>
 * This is a utility class provided for various animation
 * related operations.
 *
 */
public class Animations {

	/** scale effect */
	public static void animatePopOutEffect(final View animVw, final int delay) {
        // First stage grows the view from nothing to 110% around its centre over 500 ms after the
        // caller's delay; fillAfter keeps the 110% size once it ends.
        ScaleAnimation scaleUpAnim = new ScaleAnimation(0, 1.1f, 0, 1.1f,
                Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        scaleUpAnim.setDuration(500);
        scaleUpAnim.setStartOffset(delay);

        scaleUpAnim.setFillAfter(true);
        // Second stage goes from full size to 85% in 250 ms; ViewHelper gets delay+500, the moment
        // the scale-up ends, so with delay 200 the scale-up runs from 200 to 700 ms.
        final ScaleAnimation scaleDownAnim = new ScaleAnimation(1, .85f, 1,
                .85f, Animation.RELATIVE_TO_SELF, .5f,
                Animation.RELATIVE_TO_SELF, .5f);
        scaleDownAnim.setDuration(250);
        final AnimationSet finalScaleAnm = ViewHelper.alphaOffsetAnimationSet(
               scaleDownAnim,delay+500,true,false);
        ViewHelper.addTwoAndStart(finalScaleAnm, scaleUpAnim, scaleDownAnim, animVw,
                finalScaleAnm);
    }

	/** Blink Effect */
	public static void blinkEffect(final View bigCircle, final int startOffset, final int delay, final int noOfBlinks, final int animationTime, final int loopDelay) 
	{
		// One round fades the view in over animationTime, then fades it out starting loopDelay
		// after the caller's start offset.
		AlphaAnimation showAnim = new AlphaAnimation(0, 1);
		showAnim.setDuration(animationTime);
	
		AlphaAnimation hideAnim = ViewHelper.offsetAndCreateAlpha(showAnim, startOffset, 1, 0);
		hideAnim.setDuration(animationTime);
		hideAnim.setStartOffset(startOffset + loopDelay);
		boolean enableListener;
		// delay acts as the round counter: the next round gets delay+1, and it is scheduled only
		// while delay < noOfBlinks, so delay 0 with noOfBlinks 3 runs rounds 0, 1, 2 and 3 and
		// then stops.
		final int ctrVal = delay + 1;
		enableListener = delay < noOfBlinks;
		
		AnimationSet animSet = ViewHelper.setListenerAndCreateSet(hideAnim,
				new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) 
					{
						// Left empty intentionally
					}

					@Override
					public void onAnimationRepeat(Animation animation)
					{
						// Left empty intentionally
					}

					@Override
					public void onAnimationEnd(Animation animation) 
					{
						// Later rounds always use a fixed start offset of 400 instead of the
						// caller's startOffset.
						if (enableListener)
							blinkEffect(bigCircle, 400, ctrVal,noOfBlinks,animationTime,loopDelay);
					}
				}, false, showAnim, hideAnim);
		// Starting an animation on the view replaces any view animation already running on it,
		// including the previous round.
		bigCircle.startAnimation(animSet);
	}

	/** alpha animation */
	public static void fadeView(final View vwTarget, final int range,
			final int newRange, final int aniTime, final int startOffset) 
	{
		AlphaAnimation alphaAnm;
		// The alpha values are ints, so the fade runs between whole numbers such as 0 and 1.
		alphaAnm = new AlphaAnimation(range, newRange);
		alphaAnm.setDuration(aniTime);
		alphaAnm.setStartOffset(startOffset);
		vwTarget.startAnimation(alphaAnm);
		int newVisibility;
		// Only a target of exactly 1 makes the view visible; any other target hides it. A view
		// animation does not change the view's real properties, so without this the view would
		// return to its old visibility when the fade ends.
		if (newRange == 1)
			newVisibility = View.VISIBLE;
		else
			newVisibility = View.INVISIBLE;
		vwTarget.setVisibility(newVisibility);
	}

	/** rotate and fade effect */
	public static void rotateFadeObject(final View vwTarget, final int fromX,
			final int toX, final float pivotX, final float pivotY,
			final int fromAlpha, final int toAlpha, final int aniTime,
			final int startOffset) 
	{
		// Property animators change the view's real rotationX and alpha, so the end values stay
		// after the animation finishes.
		ObjectAnimator rotateAnm = ObjectAnimator.ofFloat(vwTarget, "rotationX",
				fromX, toX);
		ViewHelper.setInterpolatorObject(rotateAnm);
		ObjectAnimator alphaAnm = ObjectAnimator.ofFloat(vwTarget, "alpha",
				fromAlpha, toAlpha);

		AnimatorSet animSet = new AnimatorSet();
		// The set's duration and start delay apply to both animators, so the rotation and the fade
		// run in step.
		animSet.playTogether(rotateAnm, alphaAnm);
		animSet.setDuration(aniTime);
		animSet.setStartDelay(startOffset);
		animSet.start();
	}

	/** rotation with translation */
	public static void rotateTrans(final View vwTarget, final float startPoint,
			final float endPoint, final float origX, final float origY,
			final int xTrans, final int yTrans, final int startX,
			final int startY, final int aniTime, final int startOffset) 
	{
		// Arguments follow the constructor's order (fromX, toX, fromY, toY), so xTrans and yTrans
		// are the start and end X, and startX and startY are the start and end Y.
		TranslateAnimation translateAnm = new TranslateAnimation(xTrans,
				yTrans, startX, startY);
		translateAnm.setDuration(aniTime);
		translateAnm.setStartOffset(startOffset);
		// The pivot is a fraction of the view's own size, so 0.5 and 0.5 rotate around its centre.
		RotateAnimation rotAnm = new RotateAnimation(startPoint, endPoint,
				RotateAnimation.RELATIVE_TO_SELF, origX,
				RotateAnimation.RELATIVE_TO_SELF, origY);
		rotAnm.setDuration(aniTime);
		rotAnm.setStartOffset(startOffset);
		ViewHelper.createAnimationSet(true, rotAnm, translateAnm, true,
				vwTarget);
	}

	/** translation with start offset */
	public static void runAnimationTrans(final View imgTabletCircle,
			final int aniTime, final int startOffset, final float fromXDelta,
			final float toXDelta, final float fromYDelta, final float toYDelta) 
	{
		TranslateAnimation translateAnm;
		translateAnm = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta,
				toYDelta);
		translateAnm.setDuration(aniTime);
		// The start offset and fill setting are applied through ViewHelper before the animation
		// starts.
		ViewHelper.setTranslateOffsetFill(translateAnm, startOffset, true);
		imgTabletCircle.startAnimation(translateAnm);
	}

	/** animate the given property */
	public static void runAnimationTrans_overloaded(final View vwtarget,
			final String str, final int aniTime, final int startOffset,
			final float fromX, final float toX) 
	{
		AnimatorSet animSet = new AnimatorSet();
		// str names the view property to animate, such as "translationX"; ObjectAnimator finds its
		// setter by name at run time.
		ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(vwtarget,
				str, fromX, toX);
		animSet.play(translateAnimator);
		animSet.setDuration(aniTime);
		animSet.setStartDelay(startOffset);
		animSet.start();
	}

	/** scale with fillAfter set to true */
	public static void scale(final View scaleObj, final float fromX,
			final float toX, final float fromY, final float toY,
			final float pivotX, final float pivotY, final int aniTime,
			final int startOffset) 
	{

		ScaleAnimation scaleAs;
		scaleAs = new ScaleAnimation(fromX, toX, fromY, toY,
				Animation.RELATIVE_TO_SELF, pivotX,
				Animation.RELATIVE_TO_SELF, pivotY);
		scaleAs.setDuration(aniTime);
		scaleAs.setStartOffset(startOffset);
		// fillAfter keeps the final scale on screen, but the view's real size and touch area stay
		// as they were.
		scaleAs.setFillAfter(true);

		scaleObj.startAnimation(scaleAs);
	}

	/** fade and scale */
	public static void scaleFade(final View vwTarget, final float fromX,
			final float toX, final float fromY, final float toY,
			final float pivotX, final float pivotY, final int fromAlpha,
			final int toAlpha, final int aniTime, final int startOffset) 
	{
		ScaleAnimation scaleAnm = new ScaleAnimation(fromX, toX, fromY, toY,
				Animation.RELATIVE_TO_SELF, pivotX,
				Animation.RELATIVE_TO_SELF, pivotY);

		AlphaAnimation alphaAnm = new AlphaAnimation(fromAlpha, toAlpha);

		// A set that shares its interpolator, with its duration passed on to both children, so
		// scale and fade take the same time.
		AnimationSet animSet = new AnimationSet(true);
		animSet.setDuration(aniTime);
		ViewHelper.addAnimationWithOffset(animSet, startOffset, true, alphaAnm);
		animSet.addAnimation(scaleAnm);
		vwTarget.startAnimation(animSet);
	}

	/** scale X and Y together */
	public static void scaleObject(final View scaleObj, final float fromX,
			final float toX) 
	{

		// Both axes use fromX and toX, so the scaling is uniform; duration is fixed at 800 ms,
		// with no delay.
		ObjectAnimator scaleUpAnimatorX = ObjectAnimator.ofFloat(scaleObj,
				"scaleX", fromX, toX);
		ObjectAnimator scaleUpAnimatorY = ObjectAnimator.ofFloat(scaleObj,
				"scaleY", fromX, toX);
		scaleUpAnimatorX.setDuration(800);
		scaleUpAnimatorY.setDuration(800);

		AnimatorSet bouncer = new AnimatorSet();
		// play().with() starts the two axis animators together.
		bouncer.play(scaleUpAnimatorY).with(scaleUpAnimatorX);
		bouncer.start();
	}

	/**translation*/
	public static void trans(final View vwTarget, final int startX,
			final int endX, final int startY, final int endY,
			final int aniTime, final int startOffset) 
	{
		TranslateAnimation translateAnm = new TranslateAnimation(startX, endX,
				startY, endY);
		translateAnm.setStartOffset(startOffset);
		translateAnm.setDuration(aniTime);
		// fillAfter keeps the view drawn at its end position after the move.
		translateAnm.setFillAfter(true);
		vwTarget.startAnimation(translateAnm);
	}

	/**translate with blink*/
	public static void transBlinkEffect(final View animVw,
			final int fromXDelta, final int toXDelta, final int fromYDelta,
			final int toYDelta, final int startOffset, final int delay,
			final int noOfBlinks, final int animationTime, final int loopDelay) 
	{
		AlphaAnimation showAnim = new AlphaAnimation(0, 1);
		showAnim.setDuration(animationTime);

		AlphaAnimation hideAnim = ViewHelper.offsetAndCreateAlpha(showAnim, startOffset, 1, 0);
		hideAnim.setDuration(animationTime);
		hideAnim.setStartOffset(startOffset + loopDelay);
		// The move out runs with the fade-in at startOffset, and the move back (moveUp) runs with
		// the fade-out loopDelay later, so the view appears while moving and hides while
		// returning.
		TranslateAnimation moveDown = new TranslateAnimation(fromXDelta,
				toXDelta, fromYDelta, toYDelta);
		moveDown.setDuration(animationTime);
		moveDown.setStartOffset(startOffset);

		TranslateAnimation moveUp = new TranslateAnimation(toXDelta,
				fromXDelta, toYDelta, fromYDelta);
		moveUp.setDuration(animationTime);
		moveUp.setStartOffset(startOffset + loopDelay);

		boolean enableListener;
		// Repeats on the same counter rule as blinkEffect: rounds continue while delay <
		// noOfBlinks, and later rounds use the fixed offset 400.
		final int ctrVal = delay + 1;
		enableListener = delay < noOfBlinks;

		AnimationSet animSet = ViewHelper.setListenerAndCreateSet(hideAnim,
				new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) 
					{
						// Left empty intentionally
					}

					@Override
					public void onAnimationRepeat(Animation animation) 
					{
						// Left empty intentionally
					}

					@Override
					public void onAnimationEnd(Animation animation)
					{
						if (enableListener)
							transBlinkEffect(animVw,  fromXDelta,  toXDelta,  fromYDelta,  toYDelta,400, ctrVal,
									 noOfBlinks,  animationTime,  loopDelay);
					}
				}, false, showAnim, moveDown);

		// hideAnim and moveUp are passed along with the set built from showAnim and moveDown, so
		// all four can run as one round.
		ViewHelper.addTwoAndStart(animSet, hideAnim, moveUp, animVw,
				animSet);
	}

	/** translate and change alpha */
	public static void transFadeView(final View vwTarget, final float fromAlpha,
			final float toAlpha, final int startX, final int startY,
			final int endX, int endY, final int aniTime,
			final int startOffset, final boolean fillAfter)
	{
		AlphaAnimation alphaAnm = new AlphaAnimation(fromAlpha, toAlpha);
		alphaAnm.setDuration(aniTime);
		alphaAnm.setStartOffset(startOffset);

		TranslateAnimation translateAnm = new TranslateAnimation(startX, endX,
				startY, endY);
		translateAnm.setDuration(aniTime);
		translateAnm.setStartOffset(startOffset);

		AnimationSet animSet = ViewHelper.createAnimationSet(false,
				translateAnm, alphaAnm);
		// Keeping the end state is optional here, unlike trans, which always keeps it.
		if (fillAfter)
		animSet.setFillAfter(true);
		vwTarget.startAnimation(animSet);
		// Exact float checks: only a target alpha of 1 shows the view and only 0 hides it; a
		// target such as 0.5 leaves visibility unchanged.
		if (toAlpha == 1)
			vwTarget.setVisibility(View.VISIBLE);
		else if (toAlpha == 0)
			vwTarget.setVisibility(View.INVISIBLE);
	}
}
