/*
 * Wraps view animations for the sc05 screen. alphaanimation fades a view and sets its visibility
 * by a code, and leftanimation runs a translate built from the caller's values using an
 * interpolator from ViewHelper.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t01.sc05;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation
{

	public void alphaanimation(View imageview, int duration, float from, float to, int visOp)
	{
		AlphaAnimation alpha = new AlphaAnimation(from, to);
		alpha.setDuration(duration);
		if (visOp == 1)
		{
			imageview.setVisibility(View.VISIBLE);
		}
		else if (visOp == 2)
		{
			imageview.setVisibility(View.INVISIBLE);
		}
		imageview.startAnimation(alpha);
	}

	public void leftanimation(View v, float startx, float startx2, float endx, float starty, int duration)
	{
		// The four floats go in order to fromX, toX, fromY and toY, so the calls here with (80 dp
		// in pixels, 0, 0, 0) slide a view from 80 dp right into place with no vertical motion.
		TranslateAnimation alpha = new TranslateAnimation(startx, startx2, endx, starty);
		ViewHelper.setTranslateInterpolator(alpha);
		alpha.setDuration(duration);
		v.setVisibility(View.VISIBLE);
		v.startAnimation(alpha);
	}
}
