/*
 * Wraps Android view animations: each method builds an animation with a duration and a start
 * offset, makes the view VISIBLE so it is drawn, and starts it on that view. Only Trans sets
 * fill-after, so only translations hold their end state; alpha and scale animations leave the view
 * at its own alpha and scale once they end. transloop starts its translation again from its own
 * end listener.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t01.sc17;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class ViewAnimation {

	public int number=0;

	/**
	 * The offsets are absolute pixels, so callers convert dp first; fill-after keeps the view
	 * drawn at (tx, ty) after the end, which keeps image[3] at -1000 after its slide-out.
	 */
	public void Trans(View view, float fx, float tx, float fy, float ty, int duration, int STime) {

		TranslateAnimation ta = new TranslateAnimation(fx, tx, fy, ty);
		ta.setDuration(duration);
		ta.setStartOffset(STime);
		ta.setFillAfter(true);
		view.setVisibility(View.VISIBLE);
		view.startAnimation(ta);

	}

	/**
	 * i is the duration, i2 the start offset and k the visibility set first: 1 gives VISIBLE, 2
	 * gives INVISIBLE, and any other value leaves the visibility unchanged.
	 */
	public void alphaanimation(View view, int i, float start, float end, int k, int i2) {

		AlphaAnimation anim = new AlphaAnimation(start, end);
		anim.setDuration(i);
		anim.setStartOffset(i2);
		if (k == 1) {
			view.setVisibility(View.VISIBLE);
		} else if (k == 2) {
			view.setVisibility(View.INVISIBLE);
		}
		view.startAnimation(anim);

	}

	public void scaleObject(View view, int i, int i2) {
	}

	public void scaleObject(View view, float fx, float tx, float fy, float ty, float x, float y, int duration, int STime) {
		// Pivots are fractions of the view's own size, so 0 is the left or top edge and 1 the
		// right or bottom edge.
		ScaleAnimation sa = new ScaleAnimation(fx, tx, fy, ty, Animation.RELATIVE_TO_SELF, x, Animation.RELATIVE_TO_SELF, y);
		sa.setDuration(duration);
		sa.setStartOffset(STime);
		view.setVisibility(View.VISIBLE);
		view.startAnimation(sa);

	}

	// restarts the translation each time it ends
	public void transloop(final View view, float fx, float tx, float fy, float ty, int d, int stime) {
		final TranslateAnimation ta = new TranslateAnimation(fx, tx,fy,ty);
		ta.setDuration(d);
		ta.setStartOffset(stime);
		view.setVisibility(View.VISIBLE);
		view.startAnimation(ta);
		ta.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationEnd(Animation unused) {
				// Clearing the offset makes every repeat start at once; only the first run waits
				// stime.
				ta.setStartOffset(0);
				view.startAnimation(ta);
			}

			@Override
			public void onAnimationRepeat(Animation unused) {	}
			@Override
			public void onAnimationStart(Animation unused) {	}		
		});
	}
}
