/*
 * Provides helpers that each build one view animation from the values given. Each helper makes the
 * view visible, or leaves its visibility alone as flag directs, and starts the animation at once.
 * The startTime argument becomes the start offset in milliseconds, so a caller can stagger many
 * animations from a single moment.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l10.t02.sc03;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation 
{
	/**
	 * Adds to the set a 200 ms fade from 0 to 1 and a translate of the given duration, and both
	 * use the same start offset.
	 */
	public void alphaTransanimation(View view,float initialPositionX,float finalPositionX,float initialPositionY,float finalPositionY,int duration,int startTime)
	{
		AlphaAnimation alphaAnimation=ViewHelper.createAlphaAnimation(0,1, 200);
		alphaAnimation.setStartOffset(startTime);
		
		TranslateAnimation translateAnimation= new TranslateAnimation(initialPositionX,finalPositionX,initialPositionY,finalPositionY);         
		translateAnimation.setDuration(duration);
		
		AnimationSet animationSet=ViewHelper.createAnimationSet(translateAnimation, startTime, true, true);
		animationSet.addAnimation(alphaAnimation);
		animationSet.addAnimation(translateAnimation);
		
		view.setVisibility(View.VISIBLE);
        view.startAnimation(animationSet);
	}
	
	/**
	 * A flag of 1 makes the view visible and 2 makes it invisible; any other value leaves its
	 * visibility unchanged.
	 */
	public void alphaanimation(View view,int duration,float initialValue,float finalValue,int flag,int startTime)
	{
		AlphaAnimation alphaanimation= new AlphaAnimation(initialValue,finalValue);         
		alphaanimation.setDuration(duration);
		alphaanimation.setStartOffset(startTime);
		if(flag==1)
		 {
		   view.setVisibility(View.VISIBLE);
		 }
		else if(flag==2)
		 {
			view.setVisibility(View.INVISIBLE);
		 }
        view.startAnimation(alphaanimation);
	}
	
	/**
	 * Uses the default pivot at the view's top-left corner, so a scale from 0 to 1 in X grows the
	 * view rightward from its left edge.
	 */
	public void scaleObject(View view,float initialPositionX,float finalPositionX,float initialPositionY,float finalPositionY,int duration,int startTime)
	{
		ScaleAnimation translateAnimation= new ScaleAnimation(initialPositionX,finalPositionX,initialPositionY,finalPositionY);         
		translateAnimation.setDuration(duration);
		ViewHelper.scaleAnimationOffsetFill(translateAnimation, startTime, true);
		view.setVisibility(View.VISIBLE);
        view.startAnimation(translateAnimation);
	}
	
	/**
	 * Both pivots are at 1.0 relative to the view itself, which is its right and bottom edges. A
	 * scale of X from 0 to 1 therefore grows leftward toward the left edge.
	 */
	public void scaleanimation(View view,float initialOriginX,float finalOriginX,float initialOriginY,float finalOriginY,int duration,int startTime)
	{
		ScaleAnimation translateAnimation= new ScaleAnimation(initialOriginX,finalOriginX,initialOriginY,finalOriginY,Animation.RELATIVE_TO_SELF,1.0f,Animation.RELATIVE_TO_SELF,1.0f);         
		translateAnimation.setDuration(duration);
		ViewHelper.scaleAnimationOffsetFill(translateAnimation, startTime, true);
		view.setVisibility(View.VISIBLE);
        view.startAnimation(translateAnimation);
	}
	
	/**
	 * The offsets are in pixels relative to the laid-out position. For example, a start X of
	 * getDpAsPixelX(-500) with an end of 0 slides the view in from the left.
	 */
	public void transanimation(View view,float initialPositionX,float finalPositionX,float initialPositionY,float finalPositionY,int duration,int startTime)
	{
		TranslateAnimation translateAnimation= new TranslateAnimation(initialPositionX,finalPositionX,initialPositionY,finalPositionY);         
		translateAnimation.setDuration(duration);
		ViewHelper.setAnimationStartOffset(translateAnimation, startTime, true);
		view.setVisibility(View.VISIBLE);
        view.startAnimation(translateAnimation);
	}
}
