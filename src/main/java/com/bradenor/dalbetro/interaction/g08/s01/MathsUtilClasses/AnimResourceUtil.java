/*
 * Static helpers that start Android view animations (translate, fade, scale and blink) and, for
 * most of them, set the view's final visibility as soon as the animation starts. Pixel offsets and
 * pivots are passed in dp and converted with ResourceUtil.getDpAsPixelX, except in the float
 * scaleFadeView overload, which uses raw pixels. The switchScreens overloads slide one view out
 * and another in over 500 ms and swap which of two buttons is enabled.
 */
package com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class AnimResourceUtil {

	/**
	 * Moves and fades a view together over the same duration and delay. Offsets are in dp and
	 * converted with ResourceUtil.getDpAsPixelX.
	 */
	public static void transFadeView(final View vw, 
			float startAlpha, float endAlpha, 
			int startX, int startY, int endX, int endY, 
			int duration, int delayDur, boolean visiblityReq) {
		AlphaAnimation alphaAnim = new AlphaAnimation(startAlpha, endAlpha);
		alphaAnim.setDuration(duration);
		alphaAnim.setStartOffset(delayDur);

		// TranslateAnimation takes fromX, toX, fromY, toY, so the argument order here is start X,
		// end X, start Y, end Y, all converted with the X conversion.
		TranslateAnimation translateAnim = new TranslateAnimation(ResourceUtil.getDpAsPixelX(startX), ResourceUtil.getDpAsPixelX(endX), ResourceUtil.getDpAsPixelX(startY), ResourceUtil.getDpAsPixelX(endY));
		translateAnim.setDuration(duration);
		translateAnim.setStartOffset(delayDur);

		// Passing false lets each child animation keep its own interpolator instead of sharing the
		// set's.
		AnimationSet transFadeAnimSet = new AnimationSet(false);
		transFadeAnimSet.addAnimation(translateAnim);
		transFadeAnimSet.addAnimation(alphaAnim);
		// Without fillAfter the view snaps back to its layout position and full alpha when the set
		// finishes.
		if(visiblityReq) {
			transFadeAnimSet.setFillAfter(true);
		}
		vw.startAnimation(transFadeAnimSet);

		// Visibility changes only for an end alpha of exactly 1 or 0; any value in between leaves
		// it as it was.
		if(endAlpha == 1.0f) {
			vw.setVisibility(View.VISIBLE);
		} else if(endAlpha == 0.0f) {
			vw.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * The outgoing view slides from 0 to outOffset dp and the incoming view from inOffset dp to 0.
	 * With no fillAfter, both return to their layout positions afterwards. activeButton ends
	 * enabled at alpha magResolution, and inactiveButton ends disabled at full alpha.
	 */
	public static void switchScreens(View slideOutVw, View slideInVw, int outOffset, int inOffset, View activeButton, View inactiveButton, float magResolution) {
		TranslateAnimation slideOutAnim = new TranslateAnimation(0, ResourceUtil.getDpAsPixelX(outOffset), 0, 0);
		slideOutAnim.setDuration(500L);
		slideOutVw.startAnimation(slideOutAnim);

		TranslateAnimation slideInAnim = new TranslateAnimation(ResourceUtil.getDpAsPixelX(inOffset), 0, 0, 0);
		slideInAnim.setDuration(500L);
		slideInVw.startAnimation(slideInAnim);

		activeButton.setAlpha(magResolution);
		inactiveButton.setAlpha(1.0f);
		inactiveButton.setEnabled(false);
		activeButton.setEnabled(true);
	}

	public static void switchScreens( Context context,View slideOutVw, View slideInVw, int outOffset, int inOffset, TextView activeButton, TextView inactiveButton) {
		TranslateAnimation slideOutAnim = new TranslateAnimation(0, ResourceUtil.getDpAsPixelX(outOffset), 0, 0);
		slideOutAnim.setDuration(500L);
		slideOutVw.startAnimation(slideOutAnim);

		TranslateAnimation slideInAnim = new TranslateAnimation(ResourceUtil.getDpAsPixelX(inOffset), 0, 0, 0);
		slideInAnim.setDuration(500L);
		slideInVw.startAnimation(slideInAnim);

			// Text colors come from color resources and backgrounds from two bitmaps that
			// ResourceUtil loads by name, replacing the alpha change the other overload makes.
			activeButton.setTextColor(context.getResources().getColor(R.color.l03_text_color));
			inactiveButton.setTextColor(context.getResources().getColor(R.color.l03_highlight_color));


		Drawable d = new BitmapDrawable(context.getResources(),ResourceUtil.getPngBitmap("t1_09_13"));
		Drawable d1 = new BitmapDrawable(context.getResources(),ResourceUtil.getPngBitmap("t1_09_18"));

		activeButton.setBackground(d);
		inactiveButton.setBackground(d1);

		inactiveButton.setEnabled(false);
		activeButton.setEnabled(true);
	}

	/**
	 * Scale factors are ints, so only whole-number scales are possible. The pivot is converted
	 * from dp and used as an absolute pixel position in the view.
	 */
	public static void scaleView(View vw, int scaleStart, int scaleEnd, int duration, int pivotX, int pivotY) {

		ScaleAnimation scaleAnim = new ScaleAnimation(scaleStart, scaleEnd, scaleStart, scaleEnd,
				ResourceUtil.getDpAsPixelX(pivotX), ResourceUtil.getDpAsPixelX(pivotY));
		scaleAnim.setDuration(duration);
		vw.startAnimation(scaleAnim);
	}

	public static void scaleFadeView(View vw, int pivotX, int pivotY, int scaleStart, int scaleEnd, int duration) {
		// A value of 1 is kept as a scale factor of 1, and any other value is run through the dp
		// conversion. The alpha animation below uses the raw ints, so scaleEnd 1 also means fully
		// opaque at the end.
		int scaleEndVal = scaleEnd == 1?1:ResourceUtil.getDpAsPixelX(scaleEnd);
		int scaleStartVal = scaleStart == 1?1:ResourceUtil.getDpAsPixelX(scaleStart);
		ScaleAnimation scaleAnim = new ScaleAnimation(scaleStartVal, scaleEndVal, scaleStartVal, scaleEndVal,
				ResourceUtil.getDpAsPixelX(pivotX), ResourceUtil.getDpAsPixelX(pivotY));
		scaleAnim.setDuration(duration);

		AlphaAnimation alphaAnim = new AlphaAnimation(scaleStart, scaleEnd);
		alphaAnim.setDuration(duration);

		AnimationSet scaleFadeAnimSet = new AnimationSet(false);
		scaleFadeAnimSet.addAnimation(scaleAnim);
		scaleFadeAnimSet.addAnimation(alphaAnim);
		vw.startAnimation(scaleFadeAnimSet);

		if(scaleEnd == 1) {
			vw.setVisibility(View.VISIBLE);
		} else {
			vw.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Pivots are used as raw pixels here, and visibility follows alphaEnd instead of the scale.
	 */
	public static void scaleFadeView(View vw, int pivotX, int pivotY, float scaleStart, float scaleEnd, float alphaStart, float alphaEnd, int duration) {
		ScaleAnimation scaleAnim = new ScaleAnimation(scaleStart, scaleEnd, scaleStart, scaleEnd,
				pivotX, pivotY);
		scaleAnim.setDuration(duration);

		AlphaAnimation alphaAnim = new AlphaAnimation(alphaStart, alphaEnd);
		alphaAnim.setDuration(duration);

		AnimationSet scaleFadeAnimSet = new AnimationSet(false);
		scaleFadeAnimSet.addAnimation(scaleAnim);
		scaleFadeAnimSet.addAnimation(alphaAnim);
		vw.startAnimation(scaleFadeAnimSet);

		if(alphaEnd == 1) {
			vw.setVisibility(View.VISIBLE);
		} else {
			vw.setVisibility(View.INVISIBLE);
		}
	}

	public static void popoutEffect(View ll, int pivotX, int pivotY, int dur, int offset) {
		// The grow runs 0 to 1.1 over dur after offset, and the shrink to 0.9 starts when the grow
		// ends and lasts dur/2 (integer division). Transforms in a set compose, so the final scale
		// is about 1.1 × 0.9 = 0.99. With dur 400 and offset 100, growth spans 100 to 500 ms and
		// the shrink spans 500 to 700 ms.
		ScaleAnimation scaleAnim = new ScaleAnimation(0.0f, 1.1f, 0.0f, 1.1f, ResourceUtil.getDpAsPixelX(pivotX), ResourceUtil.getDpAsPixelX(pivotY));
		scaleAnim.setDuration(dur);
		scaleAnim.setStartOffset(offset);

		ScaleAnimation scaleAnim2 = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, ResourceUtil.getDpAsPixelX(pivotX), ResourceUtil.getDpAsPixelX(pivotY));
		scaleAnim2.setDuration(dur/2);
		scaleAnim2.setStartOffset(dur+offset);

		AnimationSet popoutAnimSet = new AnimationSet(false);
		popoutAnimSet.addAnimation(scaleAnim);
		popoutAnimSet.addAnimation(scaleAnim2);
		ll.startAnimation(popoutAnimSet);
	}

	public static void fadeView(View v, float fadeStart, float fadeEnd, int dur, int offset) {
		AlphaAnimation alphaAnim = new AlphaAnimation(fadeStart, fadeEnd);
		alphaAnim.setDuration(dur);
		alphaAnim.setStartOffset(offset);
		v.startAnimation(alphaAnim);
		v.setVisibility(fadeEnd==1.0f?View.VISIBLE:View.INVISIBLE);
	}

	/**
	 * Fades in over duration after offset, then fades out starting blinkOffset+offset into the
	 * set. When the fade-out ends, the method calls itself with offset 400 and ctr+1 while ctr <
	 * repeat. Starting at ctr 0 with repeat 2 gives three blinks, for ctr 0, 1 and 2.
	 */
	public static void blinkEffect(final View animVw, final int offset, final int ctr, final int repeat, final int duration, final int blinkOffset) {
		final AlphaAnimation blinkAlphaAnim = new AlphaAnimation(0.0f, 1.0f);
		blinkAlphaAnim.setDuration(duration);
		blinkAlphaAnim.setStartOffset(offset);

		AlphaAnimation alphaAnim2 = new AlphaAnimation(1.0f, 0);
		alphaAnim2.setDuration(duration);
		alphaAnim2.setStartOffset(blinkOffset+offset);

		final int ctrVal = ctr+1;
		final boolean enableListener = ctr<repeat?true:false; 
		alphaAnim2.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation ani) {
			}

			@Override
			public void onAnimationRepeat(Animation ani) {
			}

			@Override
			public void onAnimationEnd(Animation ani) {
				// Blink again until the repeat count is reached
				if(enableListener) {
					blinkEffect(animVw, 400, ctrVal, repeat, duration, blinkOffset);
				}
			}
		});
		AnimationSet popoutAnimSet = new AnimationSet(false);
		popoutAnimSet.addAnimation(blinkAlphaAnim);
		popoutAnimSet.addAnimation(alphaAnim2);

		animVw.startAnimation(popoutAnimSet);
	}

}
