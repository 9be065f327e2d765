/*
 * Wraps Android view animations behind single calls. Each method builds an animation from its
 * arguments, sets the view's visibility and starts the animation. alphaTrans pairs an alpha and a
 * translate with separate durations and offsets, combining them through ViewHelper.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l14.t01.sc15;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {
	/**
	 * a1sx/a1ex and a1sy/a1ey are the x and y start and end offsets in pixels. The alpha keeps its
	 * end value after finishing because of fillAfter.
	 */
	public void alphaTrans(View view,float alphaStart,float alphaEnd,float a1sx,float a1ex,float a1sy,float a1ey,int alphaDuration,int atartoffsetalpha,int transduration,int startoffsettrans){
		AlphaAnimation alphaanimation=new AlphaAnimation(alphaStart,alphaEnd);
		alphaanimation.setDuration(alphaDuration);
		alphaanimation.setStartOffset(atartoffsetalpha);
		alphaanimation.setFillAfter(true);
		TranslateAnimation tanslateAnim=new TranslateAnimation(a1sx, a1ex, a1sy, a1ey);
		tanslateAnim.setDuration(transduration);
		AnimationSet animationSet=ViewHelper.translateOffsetAnimationSet(tanslateAnim, startoffsettrans, true, true);
		ViewHelper.addTwoAndFill(animationSet, alphaanimation,tanslateAnim, true);
		view.setVisibility(View.VISIBLE);
		view.startAnimation(animationSet);
	}
	/**
	 * visibility 1 shows the view and 2 hides it; any other value leaves it unchanged. Without
	 * fillAfter, the view returns to its own alpha when the animation ends.
	 */
	public void alphaanimation(View v,int duration,float startalpha,float endalpha,int visibility,int startoffset) {
		AlphaAnimation alpha=new AlphaAnimation(startalpha, endalpha);
		alpha.setDuration(duration);
		alpha.setStartOffset(startoffset);
		if (visibility==1) {
			v.setVisibility(View.VISIBLE);
		}
		else if(visibility==2) {
			v.setVisibility(View.INVISIBLE);
		}
		v.startAnimation(alpha);
		
	}
	/**
	 * The pivots are fractions of the view's own size, so 0.5 and 0.5 scale about its centre.
	 */
	public void scaleObject(View view,float fromX,float toX,float fromY,float toY,float pivotX,float pivotY,int duration,int offset) {
		ScaleAnimation anim=new ScaleAnimation(fromX, toX, fromY, toY, Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF, pivotY);
		anim.setDuration(duration);
		anim.setStartOffset(offset);
		view.setVisibility(View.VISIBLE);
		view.startAnimation(anim);
	}

}
