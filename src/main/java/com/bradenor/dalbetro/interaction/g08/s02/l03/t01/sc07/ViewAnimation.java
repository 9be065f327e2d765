/*
 * Provides three one-shot entry animations. Each makes the view visible and starts its animation
 * only when k matches the expected code (2 for the fade, 3 for the slide and the scale); any other
 * k leaves the view unchanged.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t01.sc07;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

public class ViewAnimation  {
	
	 public void alphaanimation(View view1,int k)
	 {
		 AlphaAnimation transright = ViewHelper.createAlphaAnimation(0,1, 1000);
		 AlphaAnimation transleft = new AlphaAnimation(1, 0);
		 transleft.setDuration(800);
 
		if(k==2)
		{
			view1.setVisibility(View.VISIBLE);
			view1.startAnimation(transright);
		}
	 }
	 
	 public void rightanimation(View v1,int k)
	 {
		 // Starts 100 dp to the left, converted to pixels, and slides to the view's own position
		 // in 600 ms.
		 TranslateAnimation transright = new TranslateAnimation(ResourceUtil.getDpAsPixelX(-100), 0, 0,
					0);
			transright.setDuration(600); 
			if(k==3)
			{
				v1.setVisibility(View.VISIBLE);
				v1.startAnimation(transright);
			}
	 }
	 
	 
	 
	 public void scaleAnim(View v1,int k)
	 {
		 
		 // X scale stays at 1 while Y grows from 0 to 1 about the default pivot (0,0), so the view
		 // unrolls downward from its top edge.
		 ScaleAnimation transright = new ScaleAnimation(1f, 1f, 0f, 1f);
			
			transright.setDuration(600); 
			
			if(k==3)
			{
				v1.setVisibility(View.VISIBLE);
				v1.startAnimation(transright);
			}
	 }
	 
	 
	 
}
