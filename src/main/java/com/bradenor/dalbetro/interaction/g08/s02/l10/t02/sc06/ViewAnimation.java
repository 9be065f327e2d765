/*
 * Wraps Android view animations for one screen. Each public method builds a fade, scale or
 * translate animation from its arguments, applies the start offset, adjusts the view's visibility
 * and starts the animation at once, so offsets count from the moment of the call. Callers stagger
 * several views by giving each call a larger offset.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l10.t02.sc06;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {
	// opmode 1 shows the view before animating, opmode 2 hides it
	public void  alphaanimation(final View id,int duration , float from ,float to ,int opmode, int offset)
	{
		AlphaAnimation alphaAnimation= new AlphaAnimation(from, to);
		alphaAnimation.setDuration(duration);
		alphaAnimation.setStartOffset(offset);

		// Any opmode other than 1 or 2 leaves the view's visibility as it is.
		if(opmode==1)
		{
			id.setVisibility(View.VISIBLE);
		}
		else if(opmode==2)
		{
			id.setVisibility(View.INVISIBLE);
		}
		id.startAnimation(alphaAnimation);

	}

	public void scaleObject(final View id, int offset){
		// No pivot is given, so the view grows from its top-left corner, from nothing to 1.2 times
		// its size over 200 ms after the offset.
		ScaleAnimation scale = new ScaleAnimation((float) 0.0, (float) 1.2, (float) 0.0, (float) 1.2);
		scale.setDuration(200);
		scale.setStartOffset(offset);
		scale.setInterpolator(new AccelerateDecelerateInterpolator());
		scale.setFillAfter(true);
		scale.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				ScaleAnimation scale = new ScaleAnimation((float) 1.2, (float) 1, (float) 1.2, (float) 1);
				scale.setDuration(200);

				scale.setInterpolator(new AccelerateDecelerateInterpolator());
				scale.setFillAfter(true);
				id.startAnimation(scale);
			}
		});
		id.setVisibility(View.VISIBLE);
		id.startAnimation(scale);
	}



	public void scaleanimation(final View id,float fromx,float tox,float fromy,float toy,int duration, int offset)
	{
		// A RELATIVE_TO_SELF pivot of 1.0 on both axes is the bottom-right corner, so a 100 by 50
		// view scales about the point (100, 50).
		ScaleAnimation sa = new ScaleAnimation(fromx, tox, fromy, toy, Animation.RELATIVE_TO_SELF, (float) 1.0,Animation.RELATIVE_TO_SELF, (float) 1.0);
		sa.setDuration(duration);
		ViewHelper.setAnimationStartOffsetFill(sa, offset, true);
		id.setVisibility(View.VISIBLE);
		id.startAnimation(sa);
	}


	public void transanimation(final View id,float fromx,float tox,float fromy,float toy,int duration, int offset)
	{
		// The deltas are absolute pixels from the laid-out position, so fromy -100 to toy 0 slides
		// the view down 100 px into place.
		TranslateAnimation ta = new TranslateAnimation(fromx,tox,fromy,toy);

		ta.setDuration(duration);
		ViewHelper.setTranslateStartOffsetFill(ta, offset, true);
		id.setVisibility(View.VISIBLE);
		id.startAnimation(ta);
	}
}
