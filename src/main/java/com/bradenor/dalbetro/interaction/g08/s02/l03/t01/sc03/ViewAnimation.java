/*
 * Two helpers that start view animations: a fade whose anim code sets visibility first, and an
 * eased translate that keeps its end offset.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t01.sc03;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;

public class ViewAnimation {
	
	
	/**
	 * anim 1 sets the view VISIBLE and 2 sets it INVISIBLE before the fade starts; any other value
	 * leaves visibility unchanged. No fill-after is set, so the view goes back to its own alpha
	 * when the fade ends.
	 */
	public void alphaanimation(View view,int speed,float fromAlpha,float toAlpha,int anim){
		AlphaAnimation alpha=new AlphaAnimation(fromAlpha, toAlpha);
		alpha.setDuration(speed); 
		if(anim==1)
			view.setVisibility(View.VISIBLE);
		else if(anim==2)
			view.setVisibility(View.INVISIBLE);
		view.startAnimation(alpha);
	}
	
	/**
	 * Works like sc02's translateUp: pixel deltas from the layout position, ease-in-out, visible
	 * first, and fill-after keeps the final offset; for example, toX of -1000dp leaves firstView1
	 * drawn off to the left.
	 */
	public void leftanimation(View v, float fromXDelta,float toXDelta,float fromYDelta, float toYDelta, int duration){
		TranslateAnimation Left = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta,toYDelta);
		Left.setDuration(duration);
		Left.setInterpolator(new AccelerateDecelerateInterpolator());
		Left.setFillAfter(true);
		v.setVisibility(View.VISIBLE);
		v.startAnimation(Left);
	}
}
