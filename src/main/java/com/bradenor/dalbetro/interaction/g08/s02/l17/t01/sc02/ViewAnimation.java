/*
 * Wraps Android view animations. Each method builds alpha, scale or translate animations with a
 * duration and start offset and starts them on the view. alphaanimation sets visibility only for
 * codes 1 and 2, while the other three methods always make the view visible first. Translation
 * start offsets go through ViewHelper, and alphaTrans runs a fade and a slide together in one
 * AnimationSet.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t01.sc02;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {
	
	/**
	 * visibility 1 sets VISIBLE and 2 sets INVISIBLE before the animation starts; any other value
	 * leaves visibility unchanged.
	 */
	public void alphaanimation(View v, int duration, float from, float to, 
			int visibility, int delay){
		
		
		AlphaAnimation animation = new AlphaAnimation(from, to);
		animation.setDuration(duration);
		animation.setStartOffset(delay);
		
		if(visibility == 1){
			v.setVisibility(View.VISIBLE);
		}else if(visibility ==2){
			v.setVisibility(View.INVISIBLE);
		}
		
		v.startAnimation(animation);		
		
	}
	
	public void scaleObject(View v,float fromX, float toX,float fromY, float toY,
			float pivotXVal, float pivotYVal, int duration, int delay){
        // This constructor treats the pivot values as absolute pixels from the view's left and top
        // edges.
        ScaleAnimation animation = new ScaleAnimation(fromX,toX,fromY,toY,pivotXVal,pivotYVal);
        animation.setDuration(duration);
        animation.setStartOffset(delay);
  
        v.setVisibility(View.VISIBLE);
        v.startAnimation(animation);
 	}
	
	public void transanimation(View v,float fromX, float toX,float fromY, float toY,
			int duration, int start){
		TranslateAnimation animation = new TranslateAnimation(fromX,toX,fromY,toY);
		animation.setDuration(duration);
		// start goes to ViewHelper instead of setStartOffset.
		ViewHelper.setTranslateOffset(animation,start, true);
		  
		v.setVisibility(View.VISIBLE);
		v.startAnimation(animation);
		
 	}
	
	public void alphaTrans(View v, float fromA, float toA, float fromX, float toX,
			float fromY, float toY, int alphaDuration, int alphaStart, int transDuration, int transStart){
		
		AlphaAnimation alphaAni = new AlphaAnimation(fromA, toA);
		alphaAni.setDuration(alphaDuration);
		alphaAni.setStartOffset(alphaStart);

		
		TranslateAnimation transAni = new TranslateAnimation(fromX,toX,fromY,toY);
		transAni.setDuration(transDuration);
		
		// The alpha animation keeps its own start offset, and transStart is handed to ViewHelper
		// for the translation.
		AnimationSet set = ViewHelper.translateAnimationSet(transAni,transStart, true,alphaAni);
		
		set.addAnimation(transAni);
		v.setVisibility(View.VISIBLE);
		v.startAnimation(set);
		
		
	}
	
	
	

}
