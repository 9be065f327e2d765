/*
 * Wraps view animations for the sc04 screen. alphaanimation fades a view between two alpha values
 * and sets its visibility, and leftanimation slides a view in horizontally with ease-in-out.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t01.sc04;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;

import app.core.ResourceUtil;

public class ViewAnimation
{

	/**
	 * visOp 1 makes the view visible before the fade, 2 makes it invisible, and any other value
	 * leaves visibility unchanged; the end alpha is not kept, so visibility decides what stays on
	 * screen.
	 */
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
		// Slides from getDpAsPixelX(100) pixels right of the laid-out position back to it over a
		// fixed 500 ms.
		TranslateAnimation alpha = new TranslateAnimation(ResourceUtil.getDpAsPixelX(100), 0, 0, 0);
		alpha.setInterpolator(new AccelerateDecelerateInterpolator());
		alpha.setDuration(500);
		v.setVisibility(View.VISIBLE);
		v.startAnimation(alpha);
	}
}
