/*
 * Starts one translate animation after a start offset, showing the view first and holding it at
 * the end position afterwards.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t01.sc06;

import android.view.View;
import android.view.animation.TranslateAnimation;

public class ViewAnimation 
{
	public void transanimation(View v, float fromx, float tox, float fromy, float toy, int time, int sec)
	{

		TranslateAnimation transalate = new TranslateAnimation(fromx, tox, fromy, toy);
		transalate.setDuration(time);
		transalate.setStartOffset(sec);
		transalate.setFillAfter(true);
		v.setVisibility(View.VISIBLE);
		v.startAnimation(transalate);
	}
}
