/*
 * Provides the same animation helpers as the other screens. Each method builds a fade, scale or
 * translate animation from its arguments, adjusts the view's visibility and starts the animation
 * immediately, so every offset counts from the moment of the call.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l10.t02.sc07;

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

		// Opmodes other than 1 and 2 leave the view's visibility unchanged.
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
		// The view starts at normal size and, with no pivot given, grows from its top-left corner
		// to 1.2 times its size over 500 ms after the offset.
		final ScaleAnimation scale = new ScaleAnimation(1,1.2f,1,1.2f);
		scale.setDuration(500);
		ViewHelper.setAnimationStartOffsetFill(scale, offset, true);
		id.setVisibility(View.VISIBLE);
		id.startAnimation(scale);
		scale.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// The second step shrinks the view from 1.2 back to 1 over another 500 ms, making
				// a 1000 ms pulse in all; fill-after keeps the final size.
				ScaleAnimation scale = new ScaleAnimation((float) 1.2, (float) 1, (float) 1.2, (float) 1);
				scale.setDuration(500);

				scale.setInterpolator(new AccelerateDecelerateInterpolator());
				scale.setFillAfter(true);
				id.setVisibility(View.VISIBLE);
				id.startAnimation(scale);
			}
		});
	}
	
	
	
	public void scaleanimation(final View id,float fromx,float tox,float fromy,float toy,int duration, int offset)
	{
		// A relative pivot of 1.0 on both axes scales about the bottom-right corner, for example
		// (200, 80) for a 200 by 80 view.
		ScaleAnimation sa = new ScaleAnimation(fromx, tox, fromy, toy, Animation.RELATIVE_TO_SELF, (float) 1.0,Animation.RELATIVE_TO_SELF, (float) 1.0);
		sa.setDuration(duration);
		ViewHelper.setAnimationStartOffsetFill(sa, offset, true);
		id.setVisibility(View.VISIBLE);
		id.startAnimation(sa);
	}
	
	
	public void transanimation(final View id,float fromx,float tox,float fromy,float toy,int duration, int offset)
	{
		// The deltas are pixels measured from the laid-out position; from 0 to 0 on an axis means
		// no movement on that axis.
		TranslateAnimation ta = new TranslateAnimation(fromx,tox,fromy,toy);

		ta.setDuration(duration);
		ViewHelper.setTranslateStartOffsetFill(ta, offset, true);
		id.setVisibility(View.VISIBLE);
		id.startAnimation(ta);
	}
}
