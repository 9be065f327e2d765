/*
 * Collects reusable view animations: a fade, a fade with translate, a scale, a translationX slide
 * and an endless fade-then-rise loop. The public fields hold the last animation each method
 * created and are overwritten on every call, so they do not keep earlier animations.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l14.t01.sc11;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

public class ViewAnimation 
{
	 public AlphaAnimation alpha;
	 public AlphaAnimation alpha1;
	 public ScaleAnimation scale;
	 public TranslateAnimation translate;
	 public TranslateAnimation translate1;
	
	public void Translate(View v)
	       {
		    // Animates translationX from 0 to getDpAsPixelX(240) over 500 ms through ViewHelper.
		    ViewHelper.playFloatWithDuration(v,"translationX", new float[]{0,ResourceUtil.getDpAsPixelX(240)}, 500);
		   }
	
	public void alphaTrans(View v,float a,float b,float c,float d,float e,float f, int tim1,int delay1, int tim2,int delay2)
	{
			alpha = new AlphaAnimation(a, b);
			alpha.setDuration(tim1);
			alpha.setStartOffset(delay1);
			// fillAfter keeps the final alpha once the set ends.
			alpha.setFillAfter(true);
			
			TranslateAnimation translate = new TranslateAnimation( c ,d ,e ,f);
			translate.setDuration(tim2);
			AnimationSet set = ViewHelper.createAnimationSet(translate,delay2,true,true);
			ViewHelper.addTwoAndFill(set,alpha,translate,true);
			v.setVisibility(View.VISIBLE);
			v.startAnimation(set);
		}
	
	 /**
	  * Loops without end: alpha1 fades in over duration after delay1, its end starts translate1
	  * (up by the -20 offset over 700 ms), and translate1's end restarts alpha1, delay1 included.
	  * Starting alpha1 replaces translate1, so the view jumps back to its start position on each
	  * cycle. Nothing in this method stops the cycle.
	  */
	 public void bubbleAnimation(final View v,int duration, int delay1,int delay2)
     {
			final AlphaAnimation alpha1 = new AlphaAnimation(0.f, 1.0f);
			alpha1.setDuration(duration);
			alpha1.setStartOffset(delay1);
			alpha1.setFillAfter(true);
			
			final TranslateAnimation translate1 = new TranslateAnimation( 0 , 0 , 0, ResourceUtil.getDpAsPixelX(-20));
			translate1.setDuration(700);
			translate1.setFillAfter(true);
			
			v.startAnimation(alpha1);
			
			alpha1.setAnimationListener(new Animation.AnimationListener()
			{
				
				@Override
				public void onAnimationStart(Animation animation) {
				}
				
				@Override
				public void onAnimationRepeat(Animation animation)
				{
				}
				
				@Override
				public void onAnimationEnd(Animation animation) {
					
					v.startAnimation(translate1);
				}
			});
			
			translate1.setAnimationListener(new Animation.AnimationListener()
			{
				
				@Override
				public void onAnimationStart(Animation animation) {
				}
				
				@Override
				public void onAnimationRepeat(Animation animation) {
					
				}
				
				@Override
				public void onAnimationEnd(Animation animation) {
					
					v.startAnimation(alpha1);
				}
			});
     }
	 
	 
	 public void alphaanimation(View v, int duration, float a,float b, int visible, int delay)
	    {    
			alpha = new AlphaAnimation(a, b);
			alpha.setDuration(duration);
			alpha.setStartOffset(delay);
			
			// A value of 1 shows the view, 2 hides it, and any other value leaves visibility as it
			// is. There is no fillAfter, so the view returns to its own alpha when the fade ends.
			if(visible==1)
				v.setVisibility(View.VISIBLE);
			else if(visible==2)
				v.setVisibility(View.INVISIBLE);
			
			v.startAnimation(alpha);
	 }
	 
	
	 public void scaleObject(View v,float x,float y,float z,float k,float a,float b, int duration,int delay)
		{
			
	        scale = new ScaleAnimation(x, y, z, k, ScaleAnimation.RELATIVE_TO_SELF, a,ScaleAnimation.RELATIVE_TO_SELF,b);
	        scale.setDuration(duration);
	        scale.setStartOffset(delay);
			v.setVisibility(View.VISIBLE);
			v.startAnimation(scale);   
		}

}
