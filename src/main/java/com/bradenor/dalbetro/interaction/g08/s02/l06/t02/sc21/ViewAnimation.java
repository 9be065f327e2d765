/*
 * Wraps Android view animations: each helper builds an animation from its arguments, makes the
 * view visible where asked and starts it on the view. Trans sets fill-after; alphaanimation and
 * scaleObject do not, so the view returns to its own state when they end.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t02.sc21;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {
	public int number = 0;
	public ViewAnimation() {
	}
	public void Trans(View view, float xStart , float xEnd, float yStart, float yEnd,int duration , int startOffset ){
		TranslateAnimation trans = new TranslateAnimation(xStart,xEnd,yStart,yEnd);
		trans.setDuration(duration);
		trans.setStartOffset(startOffset);
		trans.setFillAfter(true);
		view.setVisibility(View.VISIBLE);
		view.startAnimation(trans);
	}
	/**
	 * The argument names do not say what each one sets. startOffset sets the fade's duration,
	 * delay its start offset, and duration the slide's length. startDelay goes with true and the
	 * fade to ViewHelper.translateAnimationSet, and the slide is then added to the set it returns.
	 */
	public void alphaTrans(View view, float alphaStart, float alphaEnd,float xStart , float xEnd, float yStart, float yEnd,int startOffset,int delay, int duration ,int startDelay){
		AlphaAnimation alpha = new AlphaAnimation(alphaStart, alphaEnd);
		alpha.setDuration(startOffset);
		alpha.setStartOffset(delay);
		TranslateAnimation trans = new TranslateAnimation(xStart,xEnd,yStart,yEnd);
		trans.setDuration(duration);
		AnimationSet set = ViewHelper.translateAnimationSet(trans, startDelay, true, alpha);
		set.addAnimation(trans);
		view.setVisibility(View.VISIBLE);
		view.startAnimation(set);
	}
   
	
	// i == 1 shows the view, i == 2 hides it, anything else leaves it as it is
	public void alphaanimation(View view,int fadetime,float fromVal,float toVal,int i,int startOffset){
		AlphaAnimation alpha = new AlphaAnimation(fromVal, toVal);
		alpha.setDuration(fadetime);
		alpha.setStartOffset(startOffset);
		if(i == 1){
			view.setVisibility(View.VISIBLE);
		}else if(i == 2){
			view.setVisibility(View.INVISIBLE);
		}
		view.startAnimation(alpha);
	}
	
	/**
	 * Pivots are fractions of the view's own size, so 0.5 and 0.5 scale about its centre.
	 */
	public void scaleObject(View view,float fromX,float toX, float fromY,float toY,float pivotX,float pivotY,int duration,int delay){
		ScaleAnimation scale = new ScaleAnimation(fromX, toX, fromY, toY, Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF, pivotY);
		scale.setDuration(duration);
		scale.setStartOffset(delay);
		view.setVisibility(View.VISIBLE);
		view.startAnimation(scale);
	}

}
