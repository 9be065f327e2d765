/*
 * Wraps Android view animations: a fade, a scale, a fade combined with a slide, and a scale
 * combined with a slide. Each method builds its animation with the given duration and start
 * offset, sets the view's visibility and starts it at once. Callers therefore schedule a whole
 * timeline just by varying the offsets. alphaanimation and scaleObject set no fill, so once they
 * finish the view draws with its own alpha and size again.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t01.sc11;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {

	/**
	 * visibility 1 makes the view VISIBLE before starting and 2 makes it INVISIBLE; any other
	 * value leaves it alone. With 2, a 1→0 fade still plays because the view has a running
	 * animation, and the view stays hidden afterwards.
	 */
	public void alphaanimation(View v,int duration,float alpha1,float alpha2,int visibility,int StartOffset) {
		AlphaAnimation alphaAnim = new AlphaAnimation(alpha1,alpha2);
		alphaAnim.setDuration(duration);
		alphaAnim.setStartOffset(StartOffset);
		if(visibility==1)
			v.setVisibility(View.VISIBLE);
		else if(visibility==2)
			v.setVisibility(View.INVISIBLE);
		v.startAnimation(alphaAnim);
	}	
	/**
	 * Pivot values are fractions of the view's own size (RELATIVE_TO_SELF), so 0,0 is the top-left
	 * corner and 1,1 the bottom-right; the view is always made VISIBLE first.
	 */
	public void scaleObject(View v,float startX,float endX,float startY,float endY,float PivotX,float PivotY,int duration,int startOffset){
		ScaleAnimation scale = new ScaleAnimation(startX,endX,startY,endY, Animation.RELATIVE_TO_SELF, PivotX, Animation.RELATIVE_TO_SELF, PivotY);
		scale.setDuration(duration);
		scale.setStartOffset(startOffset);
		v.setVisibility(View.VISIBLE);
		v.startAnimation(scale);
	}
	/**
	 * The fade keeps its own offset, while the slide's offset StartOffset2 goes only to
	 * ViewHelper.translateAnimationSet together with the fade; the slide is then added to the
	 * returned set. Translation values are pixels relative to the laid-out position.
	 */
	public void alphaTrans(View v,float alpha1,float alpha2,float startX,float endX,float startY,float endY,int duration1,int StartOffset1,int duration2,int StartOffset2){
		AlphaAnimation alphaAnim = new AlphaAnimation(alpha1,alpha2);
		alphaAnim.setDuration(duration1);
		alphaAnim.setStartOffset(StartOffset1);
		TranslateAnimation transAnim = new TranslateAnimation(startX, endX, startY, endY);
		transAnim.setDuration(duration2);
		AnimationSet animationSet1 = ViewHelper.translateAnimationSet(transAnim,StartOffset2,true,alphaAnim);
		animationSet1.addAnimation(transAnim);
		
		v.setVisibility(View.VISIBLE);
		v.startAnimation(animationSet1);
	}
	/**
	 * Same pattern with a scale in place of the fade: the scale gets its own duration and offset,
	 * and ViewHelper builds a set around the slide and adds both.
	 */
	public void scaleTrans(View v,float startX1,float endX1,float startY1,float endY1,float PivotX,float PivotY,float startX2,float endX2,float startY2,float endY2,int duration1,int StartOffset1,int duration2,int StartOffset2){
		ScaleAnimation scale = new ScaleAnimation(startX1,endX1,startY1,endY1, Animation.RELATIVE_TO_SELF, PivotX, Animation.RELATIVE_TO_SELF, PivotY);
		scale.setDuration(duration1);
		scale.setStartOffset(StartOffset1);
		TranslateAnimation transAnim = new TranslateAnimation(startX2, endX2, startY2, endY2);
		transAnim.setDuration(duration2);
		AnimationSet animationSet1 = ViewHelper.createAnimationSet(transAnim,StartOffset2,true,false);
		ViewHelper.addTwoAndFill(animationSet1,scale,transAnim,true);
		v.setVisibility(View.VISIBLE);
		v.startAnimation(animationSet1);
	} 
}
