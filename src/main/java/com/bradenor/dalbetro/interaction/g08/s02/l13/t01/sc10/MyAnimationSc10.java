/*
 * Helper methods that run animations on Android views, mostly with the view Animation classes
 * (rotate, scale, translate, alpha and AnimationSet) and in two methods with ObjectAnimator
 * property animators. Every method builds its animation, sets duration, start offset and fill
 * either directly or through ViewHelper, and starts it on the view passed in. The class keeps no
 * fields, so calls share no state. Some methods attach a listener whose end callback hides the
 * view or makes it clickable again.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t01.sc10;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

public class MyAnimationSc10 {

	/**
	 * The pivot values are absolute pixels from the view's top-left corner. A repeat count of 10
	 * plays the rotation 11 times, so a 300 ms duration runs about 3.3 s after the offset.
	 * Fill-after keeps the last frame's rotation once it ends.
	 */
	public void RotationAnimation(int strfromDegrees, int strtoDegrees, int strduration, ImageView Image, int strstartoffset, int strpivotX, int strpivotY) {
		RotateAnimation anim = new RotateAnimation(strfromDegrees, strtoDegrees, strpivotX, strpivotY);

		anim.setDuration(strduration);
		anim.setFillAfter(true);
		anim.setStartOffset(strstartoffset);

		anim.setRepeatMode(0);
		anim.setRepeatCount(10);

		Image.startAnimation(anim);
	}

	public void ScaleTo(ImageView Image, int strduration, int strstartoffset) {
		// With no pivot given, scaling is anchored at the top-left corner: width shrinks to 80%
		// and height to 99%, repeated 10 more times.
		ScaleAnimation anim = new ScaleAnimation(1, 0.8f, 1F, 0.99f);

		anim.setDuration(strduration);
		anim.setStartOffset(strstartoffset);
		anim.setFillAfter(true);

		anim.setRepeatMode(0);
		anim.setRepeatCount(10);
		Image.startAnimation(anim);
	}

	public void TransLateAnimation(int strfromXDelta, int strtoXDelta, int strfromYDelta, int strtoYDelta, int strduration, ImageView Image,
			int strstartoffset) {

		// The deltas are pixels relative to the view's laid-out position, not screen coordinates.
		// Repeat count 10 makes it run 11 times.
		TranslateAnimation ani = new TranslateAnimation(strfromXDelta, strtoXDelta, strfromYDelta, strtoYDelta);
		ani.setDuration(strduration);
		ani.setStartOffset(strstartoffset);
		ani.setFillAfter(true);

		ani.setRepeatMode(0);
		ani.setRepeatCount(10);
		Image.startAnimation(ani);

	}

	public void ZoomIn(View Image, int startOffset) {

		// Settles from 120% down to normal size in 100 ms around the horizontal centre and 60% of
		// the height. The offset and fill flag are handed to ViewHelper.
		ScaleAnimation anim = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.6f);
		anim.setDuration(100);
		ViewHelper.setStartOffsetFill(anim, startOffset, true);
		Image.startAnimation(anim);

	}

	public void ZoomIn1(View Image, int startOffset) {

		// Same settle as ZoomIn but pivoting on the exact centre.
		ScaleAnimation anim = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		anim.setDuration(100);
		ViewHelper.setStartOffsetFill(anim, startOffset, true);
		Image.startAnimation(anim);

	}

	public void ZoomIn2(View Image, int startOffset) {

		// A pivot X of 1.5 of the width puts the anchor half a width beyond the right edge, so the
		// view slides in from that side while settling.
		ScaleAnimation anim = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f, Animation.RELATIVE_TO_SELF, 1.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		anim.setDuration(100);
		ViewHelper.setStartOffsetFill(anim, startOffset, true);
		Image.startAnimation(anim);

	}

	public void ZoomInAnTRIM(final View Image, int startOffset, int strpivotX, int strpivotY) {

		// Starts at 320% width and 220% height and shrinks to normal size around an absolute pixel
		// pivot. The listener is attached after startAnimation and still sees the end, because the
		// animation only begins on a later frame.
		ScaleAnimation anim = new ScaleAnimation(3.2f, 1.0f, 2.2f, 1.0f, strpivotX, strpivotY);
		ViewHelper.configureAnimation(anim, 500, true);
		Image.startAnimation(anim);
		anim.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationEnd(Animation ArgAnimation) {
				// Zero alpha and GONE keep the view hidden after the animation is cleared, instead
				// of snapping back into view.
				Image.setAlpha(0.0f);
				Image.setVisibility(View.GONE);

			}

			public void onAnimationRepeat(Animation arg0) {

			}

			public void onAnimationStart(Animation arg0) {

			}

		});

	}

	public void ZoomInAnTRIM1(final View Image, int startOffset, int strpivotX, int strpivotY) {

		// Collapses the view to nothing around the pixel pivot over 500 ms, then hides it as
		// ZoomInAnTRIM does.
		ScaleAnimation anim = new ScaleAnimation(1.0f, 0f, 1.0f, 0f, strpivotX, strpivotY);
		ViewHelper.configureAnimation(anim, 500, true);

		Image.startAnimation(anim);
		anim.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationEnd(Animation ArgAnimation) {
				Image.setAlpha(0.0f);
				Image.setVisibility(View.GONE);

			}

			public void onAnimationRepeat(Animation arg0) {

			}

			public void onAnimationStart(Animation arg0) {

			}

		});

	}

	public void ZoomInOutAnEXPAND(View Image, int startOffset, int strpivotX, int strpivotY) {

		// The reverse of ZoomInAnTRIM: grows from normal to 320% by 220% over 400 ms.
		ScaleAnimation anim = new ScaleAnimation(1.0f, 3.2f, 1.0f, 2.2f, strpivotX, strpivotY);
		ViewHelper.configureAnimation(anim, 400, true);

		Image.startAnimation(anim);

	}

	public void ZoomInOutAnEXPAND1(View Image, int startOffset, int strpivotX, int strpivotY) {

		// Grows from zero to full size around the pixel pivot over 400 ms.
		ScaleAnimation anim = new ScaleAnimation(0f, 1.0f, 0f, 1.0f, strpivotX, strpivotY);
		ViewHelper.configureAnimation(anim, 400, true);

		Image.startAnimation(anim);

	}

	public void ZoomInOutAnEXPANDFinal(View ImageOne, final ImageView ImageSec, final TextView txt, final String text, final String level,
			int startOffset, int strpivotX, int strpivotY) {

		// Only ImageOne is animated, with the same expansion as ZoomInOutAnEXPAND.
		ScaleAnimation anim = new ScaleAnimation(1.0f, 3.2f, 1.0f, 2.2f, strpivotX, strpivotY);
		ViewHelper.configureAnimation(anim, 400, true);

		ImageOne.startAnimation(anim);
		anim.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationEnd(Animation ArgAnimation) {

			}

			public void onAnimationRepeat(Animation arg0) {

			}

			public void onAnimationStart(Animation arg0) {

			}

		});

	}

	public void ZoomInOutAnimation(View imgToBig, int startOffset) {

		// Grows from 100% to 110% about the centre. Duration, offset, fill and easing are set
		// after startAnimation and still apply, because the animation starts on the next frame.
		ScaleAnimation anim = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

		imgToBig.startAnimation(anim);
		anim.setDuration(100);
		anim.setStartOffset(startOffset);
		anim.setFillAfter(true);
		anim.setInterpolator(new AccelerateDecelerateInterpolator());

		anim.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationEnd(Animation arg0) {

			}

			public void onAnimationRepeat(Animation arg0) {

			}

			public void onAnimationStart(Animation arg0) {
			}

		});

	}

	public void ZoomInOutAnimation1(View imgToBig, int startOffset) {

		// Same 110% growth, but pivoting at 60% of the height.
		ScaleAnimation anim = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.6f);

		imgToBig.startAnimation(anim);
		anim.setDuration(100);
		anim.setStartOffset(startOffset);
		anim.setFillAfter(true);
		anim.setInterpolator(new AccelerateDecelerateInterpolator());

		anim.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationEnd(Animation arg0) {

			}

			public void onAnimationRepeat(Animation arg0) {

			}

			public void onAnimationStart(Animation arg0) {
			}

		});

	}

	public void ZoomInOutAnimation2(View imgToBig, int startOffset) {

		// Same growth and centre pivot as ZoomInOutAnimation.
		ScaleAnimation anim = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

		imgToBig.startAnimation(anim);
		anim.setDuration(100);
		anim.setStartOffset(startOffset);
		anim.setFillAfter(true);
		anim.setInterpolator(new AccelerateDecelerateInterpolator());

		anim.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationEnd(Animation arg0) {

			}

			public void onAnimationRepeat(Animation arg0) {

			}

			public void onAnimationStart(Animation arg0) {
			}

		});

	}

	public void ZoomInOutAnimationInner(View imgToBig, int startOffset) {

		// Springs up from 90% to full size about the centre in 100 ms.
		ScaleAnimation anim = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		imgToBig.startAnimation(anim);
		anim.setDuration(100);
		anim.setStartOffset(startOffset);
		anim.setFillAfter(true);
		anim.setInterpolator(new AccelerateDecelerateInterpolator());

		anim.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationEnd(Animation arg0) {

			}

			public void onAnimationRepeat(Animation arg0) {

			}

			public void onAnimationStart(Animation arg0) {
			}

		});

	}

	public void ZoomInOutfromSmallAnimation(View Img, int startOffset) {
		// Pops the view in from zero to full size about its centre over 500 ms.
		ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		anim.setDuration(500);
		anim.setStartOffset(startOffset);
		anim.setFillAfter(true);
		Img.startAnimation(anim);

		anim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			public void onAnimationEnd(Animation ArgAnimation) {

			}

			public void onAnimationRepeat(Animation arg0) {

			}

		});

	}

	public void ZoomOutToBigAnimation(final View One, int startOffset) {
		// Width starts at 60% and height at zero, both growing to full size over 500 ms.
		ScaleAnimation anim = new ScaleAnimation(0.6f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		anim.setDuration(500);
		anim.setFillAfter(true);
		One.startAnimation(anim);

		anim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			public void onAnimationEnd(Animation ArgAnimation) {
				// Re-enables the view only when the grow finishes, so a caller can disable it for
				// the duration of the animation.
				One.setEnabled(true);
				One.setClickable(true);
			}

			public void onAnimationRepeat(Animation arg0) {

			}
		});

	}

	public void ZoomtoSmallAnimation(final View imgToSmall, int startOffset) {

		// Shrinks to 60% about the centre, speeding up toward the end.
		ScaleAnimation anim = new ScaleAnimation(1.0f, 0.6f, 1.0f, 0.6f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		anim.setDuration(100);
		anim.setFillAfter(true);
		anim.setInterpolator(new AccelerateInterpolator());

		imgToSmall.startAnimation(anim);

		anim.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationRepeat(Animation arg0) {

			}

			public void onAnimationStart(Animation animation) {

			}

			public void onAnimationEnd(Animation animation) {
				// Removes the view from layout once it has shrunk.
				imgToSmall.setVisibility(View.GONE);

			}
		});

	}

	public void runAnimationFade(View v, float endAlpha, float startAlpha, int duration, int startOffset) {
		AnimatorSet animSetXY = new AnimatorSet();

		// The alpha animates from the first value to the second, so endAlpha is the starting
		// value: runAnimationFade(v, 0f, 1f, 300, 0) fades in from 0 to 1. The view's real alpha
		// property changes and stays changed.
		ObjectAnimator x = ObjectAnimator.ofFloat(v, "alpha", endAlpha, startAlpha);

		animSetXY.play(x);
		// The set's duration is applied to its child animator.
		animSetXY.setDuration(duration);
		animSetXY.setStartDelay(startOffset);
		animSetXY.start();
	}

	public void runAnimationTrans(View v, String xy, int duration, int startOffset, float startval, float endvalue) {
		AnimatorSet animSetXY = new AnimatorSet();

		// xy names a float property such as translationX, which ObjectAnimator reaches through its
		// setter. Unlike a view Animation, the value stays on the view afterwards.
		ObjectAnimator x = ObjectAnimator.ofFloat(v, xy, startval, endvalue);

		animSetXY.play(x);
		animSetXY.setDuration(duration);
		animSetXY.setStartDelay(startOffset);
		animSetXY.start();
	}

	public void runAnimationTransWithScale(View img, int duration, int startOffsetTime, float xj, float xk, int yl, int yn) {

		// Shrinks to 40% about the top-left corner while moving from (xj, yl) to (xk, yn) in
		// pixels.
		ScaleAnimation anim = new ScaleAnimation(1.0f, 0.4f, 1.0f, 0.4f);
		anim.setDuration(400);

		TranslateAnimation ani = new TranslateAnimation(xj, xk, yl, yn);
		ani.setDuration(400);

		AnimationSet as = new AnimationSet(true);
		// The set's duration is pushed down to both children, replacing their 400 ms.
		as.setDuration(duration);
		as.setStartOffset(startOffsetTime);
		as.addAnimation(anim);
		as.addAnimation(ani);
		as.setFillAfter(true);

		img.startAnimation(as);

	}

	public void runAnimationVISIBLE(View v, float startAlpha, float endAlpha, int duration, int startOffset) {

		// A view Animation only changes how the view is drawn; its alpha property is unchanged,
		// and fill-after holds the end opacity on screen.
		AlphaAnimation anim = new AlphaAnimation(startAlpha, endAlpha);
		anim.setDuration(duration);
		anim.setStartOffset(startOffset);
		anim.setFillAfter(true);
		v.startAnimation(anim);

	}

	public void startScaleFace(ImageView face) {

		// Scales the face about 3.86 by 3.83 times about the top-left corner while moving it 65 dp
		// left and 850 dp up, converted to pixels by ResourceUtil.
		ScaleAnimation anim = new ScaleAnimation(1, 3.86f, 1, 3.83f);

		TranslateAnimation ani = new TranslateAnimation(ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(-65), ResourceUtil.getPixelsForDpX(0),
				ResourceUtil.getPixelsForDpX(-850));

		AnimationSet as = new AnimationSet(true);
		// The combined move lasts 1000 ms and begins 4.5 s after the call.
		as.setDuration(1000);
		as.setStartOffset(4500);

		ViewHelper.addTwoAndFill(as, anim, ani, true);

		face.startAnimation(as);

	}

}
