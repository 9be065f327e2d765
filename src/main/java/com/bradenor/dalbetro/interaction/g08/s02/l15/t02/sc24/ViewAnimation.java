/*
 * Offers helpers that build a fade, slide, rotation or scale for a view, apply a start offset in
 * milliseconds and start it at once, so a screen can lay out a whole timeline from its
 * constructor. Two of the helpers add a BounceInterpolator so the motion bounces as it settles.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t02.sc24;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {
	
	/**
	 * Works like alphaanimation but with a BounceInterpolator, so the alpha bounces near its end
	 * value. i set to 1 shows the view, 2 hides it, and any other value leaves visibility alone.
	 */
	public void alphaBounceanimation(View image, int milli,float start,float end,int i,int offset)
	{
		AlphaAnimation a0 = new AlphaAnimation(start, end);
		a0.setDuration(milli);
		a0.setInterpolator(new BounceInterpolator());
		a0.setStartOffset(offset);
		if(i == 1)
			image.setVisibility(View.VISIBLE);
		else if(i == 2)
			image.setVisibility(View.INVISIBLE);
		image.startAnimation(a0);
	}
	
	/**
	 * The fade holds its end alpha once it finishes, and the slide runs on its own duration and
	 * offset, so the two can begin at different times.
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
	 * The view is made visible before the fade, and the fade's starting alpha already applies
	 * during the start offset, so with start 0 the view stays unseen until the offset passes.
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
		// Rotates about the view's center, at half its width and height, and holds the final angle
		// once finished.
		RotateAnimation ro = new RotateAnimation(start, end,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		ro.setDuration(milli);
		ro.setStartOffset(offset);
		ro.setFillAfter(true);
		ro.setFillAfter(true);

		TranslateAnimation t11 = new TranslateAnimation(0, 50, 0, 0);
		t11.setDuration(milli);

		AnimationSet translations = ViewHelper.translateAnimationSet(t11,
				offset, true, t11);
		translations.addAnimation(ro);
		translations.setFillAfter(true);
		image.setVisibility(View.VISIBLE);
		image.startAnimation(ro);	
	}
	
	
	/**
	 * px and py are pivots given as fractions of the view's own size. The offset and the
	 * visibility are handed to ViewHelper.scaleOffsetAndShow before the scale starts.
	 */
	public void scaleObject(View view, float sx, float x, float sy,
			float y, float px, float py, int milli, int offSet) {
		
		ScaleAnimation sa = new ScaleAnimation(sx, x, sy, y,
				Animation.RELATIVE_TO_SELF, px, Animation.RELATIVE_TO_SELF,
				py);
		sa.setDuration(milli);
		ViewHelper.scaleOffsetAndShow(sa, offSet, view, 0);
		view.startAnimation(sa);
	}
	
	/**
	 * Unlike scaleObject, this sets the offset, the visibility and a BounceInterpolator itself, so
	 * the scale bounces as it settles.
	 */
	public void scaleObjects(View view, float sx, float x, float sy,
			float y, float px, float py, int milli, int offSet) {
		
		ScaleAnimation sa = new ScaleAnimation(sx, x, sy, y,
				Animation.RELATIVE_TO_SELF, px, Animation.RELATIVE_TO_SELF,
				py);
		sa.setDuration(milli);
		sa.setStartOffset(offSet);
		sa.setInterpolator(new BounceInterpolator());
		view.setVisibility(View.VISIBLE);
		view.startAnimation(sa);
	}

}
