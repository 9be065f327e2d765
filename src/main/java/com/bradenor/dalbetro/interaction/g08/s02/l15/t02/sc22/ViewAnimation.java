/*
 * Wraps Android view animations into single calls that take start offsets in milliseconds, so a
 * screen can schedule its whole timeline at once. Each method builds its animations, sets
 * visibility where asked, and starts at once, while the offset delays the visible effect.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t02.sc22;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {
	
	
	
	/**
	 * Arguments are from-alpha and to-alpha, then fromX, toX, fromY and toY for the slide. The
	 * fade and the slide keep separate durations and offsets, and the fade holds its end alpha
	 * once it finishes.
	 */
	public void alphaTrans(View v,float s,float e,float x1, float x2, float y1, float y2,int alphaduration,int alphaoffset,int transduration,int transoffset){
		
		AlphaAnimation a0 = new AlphaAnimation(s, e);
		a0.setDuration(alphaduration);
		a0.setStartOffset(alphaoffset);
		a0.setFillAfter(true);
		
		TranslateAnimation t0 = new TranslateAnimation(x1, x2, y1, y2);
		t0.setDuration(transduration);
		AnimationSet as2 = ViewHelper.translateOffsetAnimationSet(t0, transoffset, true, true);
		ViewHelper.addTwoAndFill(as2, a0, t0, true);
		
		v.setVisibility(View.VISIBLE);
		v.startAnimation(as2);
	}
	
	/**
	 * i picks visibility before starting: 1 shows the view, 2 hides it, and any other value leaves
	 * it unchanged. Without fillAfter, the view returns to its own alpha when the fade ends.
	 */
	public void alphaanimation(View image, int milli,float start,float end,int i,int offset)
	{
		AlphaAnimation a0 = new AlphaAnimation(start, end);
		a0.setDuration(milli);
		a0.setStartOffset(offset);
		if(i == 1)
			image.setVisibility(View.VISIBLE);
		else if(i == 2)
			image.setVisibility(View.INVISIBLE);
		image.startAnimation(a0);
	}
	
	
	public void rotation(View image,float start,float end,int milli,int offset)
	{
		// The rotation pivots on the view's center, at half its own width and half its own height.
		RotateAnimation ro = new RotateAnimation(start, end,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		ro.setDuration(milli);
		ro.setFillAfter(true);
		ro.setStartOffset(offset);

		TranslateAnimation t11 = new TranslateAnimation(0, 50, 0, 0);
		t11.setDuration(milli);

		AnimationSet translations = ViewHelper.translateAnimationSet(t11,
				offset, true, t11);
		translations.addAnimation(ro);
		translations.setFillAfter(true);
		image.setVisibility(View.VISIBLE);
		image.startAnimation(ro);	
	}
	
	
	public void scaleObject(View view, float sx, float x, float sy,
			float y, float px, float py, int milli, int offSet) {
		
		ScaleAnimation sa = new ScaleAnimation(sx, x, sy, y,
				Animation.RELATIVE_TO_SELF, px, Animation.RELATIVE_TO_SELF,
				py);
		sa.setDuration(milli);
		ViewHelper.scaleOffsetAndShow(sa, offSet, view, 0);
		view.startAnimation(sa);
	}
	

}
