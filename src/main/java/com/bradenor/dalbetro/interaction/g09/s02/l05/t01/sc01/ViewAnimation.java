/*
 * Wraps Android view animations: a plain fade, a slide that springs back, and a fade combined with
 * a slide. Each call builds new animation objects and starts them at once, replacing any animation
 * already on that view.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l05.t01.sc01;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {
	/**
	 * starttime and endtime are alpha values, counter is the fade length in ms and offset its
	 * delay; visibilityMode 1 shows the view, 2 hides it, and any other value leaves visibility
	 * alone. Without fill-after, the alpha snaps back when the fade ends.
	 */
	public void alphaanimation(final View v,final int counter,final float starttime,final float endtime,final int visibilityMode,final int offset){
		AlphaAnimation a = new AlphaAnimation(starttime,endtime);
		a.setDuration(counter);
		a.setStartOffset(offset);
		if(visibilityMode==1)
		{
			v.setVisibility(View.VISIBLE);
		}
		else if(visibilityMode==2)
		{
			v.setVisibility(View.INVISIBLE);
		}
		v.startAnimation(a);
	}
	public void  translate(final View v,final float fromXDelta,final float toXDelta,final float fromYDelta,final float toYDelta,final int duration,final int delay)
	{
		
		TranslateAnimation tr = new TranslateAnimation(fromXDelta,toXDelta,fromYDelta,toYDelta);
		tr.setDuration(duration);
		tr.setInterpolator(new AccelerateDecelerateInterpolator());
		tr.setStartOffset(delay);
		tr.setFillAfter(true);
		v.startAnimation(tr);
		tr.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation arg0) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation arg0) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation arg0) {
				// x returns from toXDelta to 0 in 400 ms while y repeats its run, so translate(v,
				// 0, 100, 0, 0, 300, 0) slides right 100 px and then back.
				TranslateAnimation tr1= new TranslateAnimation(toXDelta,0,fromYDelta,toYDelta);
				tr1.setDuration(400L);
		
				tr1.setFillAfter(true);
				v.startAnimation(tr1); 
			}
		});
	}
	/**
	 * The deltas are pixel offsets from the view's laid-out position.
	 */
	public void alphaTrans(final View v,final float starttime,final float endtime,final float fromXDelta,final float toXDelta,final float fromYDelta,final float toYDelta,final int counter,final int offset,final int duration,final int delay)
	{
		//alpha animation details for v
		AlphaAnimation a = new AlphaAnimation(starttime, endtime);
		a.setDuration(counter);
		a.setStartOffset(offset);
		a.setFillAfter(true);
		//Translate animation details for v
		TranslateAnimation tr = new TranslateAnimation(fromXDelta,toXDelta,fromYDelta,toYDelta);
		tr.setDuration(duration);
		
		
		//combining translate and alpha 
		AnimationSet set = ViewHelper.alphaOffsetAnimationSet(tr, delay, true, true);
		ViewHelper.addTwoAndFill(set,a,tr, true);
		
		//playing Animations
		v.setVisibility(View.VISIBLE);
		v.startAnimation(set);
	
	}
}
