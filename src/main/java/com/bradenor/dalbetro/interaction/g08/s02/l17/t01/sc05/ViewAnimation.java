/*
 * Wraps Android view animations in helpers that each build one animation or set, make the view
 * visible (or set visibility by a mode flag) and start it at once. Timing is a duration plus a
 * start offset, in milliseconds. Only transanimation(View, int) chains a second animation, from
 * its end listener.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t01.sc05;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

public class ViewAnimation 
{
	public ViewAnimation()
	{

	}

	public void transanimation(View v,int sec)
	{
		// First leg: from 1200 dp right of the view's place to its place, rising 120 dp, over 4 s
		// after sec ms.
		TranslateAnimation trans = new TranslateAnimation(ResourceUtil.getDpAsPixelX(1200), 0f, 0f, ResourceUtil.getDpAsPixelX(-120));
		trans.setDuration(4000);
		trans.setStartOffset(sec);
		trans.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) 
			{}
			
			@Override
			public void onAnimationRepeat(Animation animation) 
			{}
			
			@Override
			public void onAnimationEnd(Animation animation) 
			{
				// Second leg starts where the first stopped (0, -120 dp) and moves 1200 dp left
				// while dropping back to y = 0; fill-after holds the end.
				TranslateAnimation trans = new TranslateAnimation(0f, ResourceUtil.getDpAsPixelX(-1200), ResourceUtil.getDpAsPixelX(-120), 0f);
				trans.setDuration(4000);
				trans.setFillAfter(true);
				v.startAnimation(trans);
				
			}
		});
		v.setVisibility(View.VISIBLE);
		v.startAnimation(trans);


	}


	public void transanimation(View v, float fromx, float tox, float fromy, float toy, int time, int sec)
	{

		TranslateAnimation transalate = new TranslateAnimation(fromx, tox, fromy, toy);
		transalate.setDuration(time);
		ViewHelper.setAnimationOffsetFill(transalate, sec, true);
		v.setVisibility(View.VISIBLE);
		v.startAnimation(transalate);
	}

	public void alphaTrans(View v, float fromAlpha, float toAlpha, float fromX, float toX,
			float fromY, float toY, int alphaTime, int alphaSec, int transTime, int transSec )
	{

		AlphaAnimation alpha = new AlphaAnimation(fromAlpha, toAlpha);
		alpha.setDuration(alphaTime);
		// Only the alpha part's offset is set here; the translate's offset transSec goes to the
		// ViewHelper call.
		alpha.setStartOffset(alphaSec);

		TranslateAnimation trans = new TranslateAnimation(fromX, toX, fromY, toY);

		trans.setDuration(transTime);

        AnimationSet set = ViewHelper.translateAnimationSet(trans, transSec, true, alpha);
        set.addAnimation(trans);

		v.setVisibility(View.VISIBLE);
		v.startAnimation(set);

	}

	public void scaleTrans(View v, float fromX, float toX,float fromY,float toY, 
			float pivotX, float pivotY, float fromXs, float toXs, float fromYs, float toYs,  int scaleTime, int scaleSec, int transTime, int transSec)
	{
		// RELATIVE_TO_SELF makes pivots fractions of the view's size, so 0.5, 0.5 scales about its
		// centre.
		ScaleAnimation scale = new ScaleAnimation(fromX, toX, fromY, toY, 
				Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF, pivotY);
		
		scale.setDuration(scaleTime);
		scale.setStartOffset(scaleSec);
		TranslateAnimation trans = new TranslateAnimation(fromXs, toXs, fromYs, toYs);

		trans.setDuration(transTime);

        AnimationSet set = ViewHelper.createAnimationSet(trans, transSec, true, false);
        ViewHelper.addTwoAndFill(set, scale, trans, true);

		v.setVisibility(View.VISIBLE);
		v.startAnimation(set);
	}

	public void scaleObject(View v,float startx,float endx,float starty,float endy,float px,float py,int time,int sec)
	{
		// Unlike scaleTrans, this constructor takes pivots px and py in absolute pixels.
		ScaleAnimation scale = new ScaleAnimation(startx, endx, starty, endy, px, py);
		scale.setDuration(time);
		scale.setStartOffset(sec);
		v.setVisibility(View.VISIBLE);
		v.startAnimation(scale);
	}

	/**
	 * sec is the duration and time the start offset, both in ms. gone = 1 shows the view first;
	 * gone = 2 marks it INVISIBLE up front, so it stays hidden after the fade-out; other values
	 * leave visibility alone.
	 */
	public void alphaanimation(View v, int sec,float fromalpha,float toalpha,int gone,int time)
    {
        AlphaAnimation al =new AlphaAnimation(fromalpha, toalpha);
    	al.setDuration(sec);
    	al.setStartOffset(time);
    	if ( gone == 1){
    		v.setVisibility(View.VISIBLE);
    	}
    	else if(gone == 2){
    		v.setVisibility(View.INVISIBLE);
    	}
    	v.startAnimation(al);
       	
    }

}
