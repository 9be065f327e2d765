/*
 * Runs one alpha fade from startAlpha to endAlpha over duration ms after offset ms; visibility 1
 * forces VISIBLE, 2 forces INVISIBLE, and any other value leaves it unchanged.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l10.t02.sc04;

import android.view.View;
import android.view.animation.AlphaAnimation;

public class ViewAnimation {
	
	 public void alphaanimation(View view, int duration, float startAlpha, float endAlpha, int visibility, int offset) {
	        	
	        	AlphaAnimation animation = new AlphaAnimation(startAlpha, endAlpha);
	        	animation.setDuration(duration);
	        	
	        	animation.setStartOffset(offset);
	        	
	        	if(visibility ==1)
	        		view.setVisibility(View.VISIBLE);
	        	else if(visibility ==2)
	        		view.setVisibility(View.INVISIBLE);
	       		view.startAnimation(animation);
	        }
}
