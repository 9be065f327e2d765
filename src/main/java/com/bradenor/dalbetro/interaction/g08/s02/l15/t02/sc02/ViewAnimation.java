/*
 * Provides helpers that play Android view animations on a given view: a combined fade and move, a
 * plain fade with an optional visibility change, a rotation and a scale. Each method builds its
 * animations, sets their durations and start offsets, makes the view visible where needed and
 * starts the animation at once. The methods share no state, so they can be called in any order,
 * and some of the setup is handed to ViewHelper.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t02.sc02;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {
	public void alphaTrans(View target, float fromAlpha, float toAlpha,
			float fromXDeltax, float toXDeltax, float fromYDeltax,
			float toYDelax, int dura, int startoffset, int duratrans, int offst)
	{
		// Fill-after keeps the final alpha once the fade ends; without it the view would jump back
		// to its own alpha.
		AlphaAnimation atmfa = new AlphaAnimation(fromAlpha, toAlpha);
		atmfa.setDuration(dura);
		atmfa.setStartOffset(startoffset);
		atmfa.setFillAfter(true);
		// ABSOLUTE means the four deltas are pixel offsets from the view's laid-out position, not
		// fractions of its size or its parent's size.
		TranslateAnimation translation = new TranslateAnimation(
				TranslateAnimation.ABSOLUTE, fromXDeltax,
				TranslateAnimation.ABSOLUTE, toXDeltax,
				TranslateAnimation.ABSOLUTE, fromYDeltax,
				TranslateAnimation.ABSOLUTE, toYDelax);
		translation.setDuration(duratrans);
		AnimationSet as = ViewHelper.alphaOffsetAnimationSet(translation, offst,
				true, true);
		ViewHelper.addTwoAndFill(as, atmfa, translation, true);
		// The view is made visible before the set starts so the fade and move can be seen even if
		// it was hidden.
		target.setVisibility(View.VISIBLE);
		target.startAnimation(as);
	}
	
	/**
	 * setvisibility 1 shows the view and 2 hides it before the fade starts; any other value leaves
	 * visibility as it is. No fill-after is set, so the view returns to its own alpha when the
	 * fade ends.
	 */
	public void alphaanimation(View target,int duration,float fromAlpha,float toAlpha,int setvisibility,int startOffset)
	{
		AlphaAnimation nalphaanimation=new AlphaAnimation(fromAlpha, toAlpha);
        nalphaanimation.setDuration(duration);
        nalphaanimation.setStartOffset(startOffset);
        if(setvisibility==1)
        {
        	target.setVisibility(View.VISIBLE);
        }
        else if(setvisibility==2)
        {
        	target.setVisibility(View.INVISIBLE);
        }
        target.startAnimation(nalphaanimation);
		
	}
	
	
	public void rotation(View target, float startanglerot, float endanglerotate,int dursa,int offsett)
	  {
		  // RELATIVE_TO_SELF with 0.5 for both pivots turns the view about its own centre.
		  RotateAnimation rotateanimation=new RotateAnimation(startanglerot,endanglerotate,Animation.RELATIVE_TO_SELF,(float)0.5,Animation.RELATIVE_TO_SELF,(float)0.5);
		  rotateanimation.setDuration(dursa);
		  rotateanimation.setStartOffset(offsett);
		  rotateanimation.setFillAfter(true);
		  rotateanimation.setFillAfter(true);
		  
		  TranslateAnimation translate1=new TranslateAnimation(0, 50,0,0);
		  translate1.setDuration(dursa);
		  AnimationSet as = ViewHelper.translateAnimationSet(translate1, offsett, true, translate1);
		  as.addAnimation(rotateanimation);
		  as.setFillAfter(true);
		  target.setVisibility(View.VISIBLE);
          target.startAnimation(rotateanimation);
        
		  
	  }
	
	public void scaleObject(View target, float fromX, float toX, float fromY, float toY, float px, float py, int myRepeatCount, int offsetDelay)
	{
			// The pivots are fractions of the view's own size, so px = 0.5 and py = 0.5 scale
			// about its centre, and 0 and 0 about its top-left corner.
			ScaleAnimation scaleAnimation = new ScaleAnimation(
			         fromX, toX,
			         fromY, toY, 
			         Animation.RELATIVE_TO_SELF, px, 
			         Animation.RELATIVE_TO_SELF, py);

			// The value passed as myRepeatCount becomes the duration in milliseconds.
			scaleAnimation.setDuration(myRepeatCount);
			ViewHelper.scaleOffsetAndShow(scaleAnimation, offsetDelay,
					target, View.VISIBLE);
	   target.startAnimation(scaleAnimation);
	}
}
