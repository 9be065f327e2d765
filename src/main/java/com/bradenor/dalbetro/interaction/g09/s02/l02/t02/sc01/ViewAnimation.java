/*
 * Starts legacy view animations, each time after forcing the view VISIBLE: a combined scale and
 * fade, a fade with translation, and a Y-translation handed to ViewHelper.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l02.t02.sc01;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {
	
	
	/**
	 * Alpha and scale share duration dr and offset starttime. Fill-after on the alpha and on the
	 * set keeps the final alpha. Callers here pass 1 for every scale value, so the visible effect
	 * is a plain fade from fa to ta.
	 */
	public void alphaScaleanimation(View view, float fx, float tx, float fy,float ty, int px,int py,float fa,float ta,int dr,int starttime) {
		AlphaAnimation alpha = new AlphaAnimation(fa, ta);
		alpha.setDuration(dr);
		alpha.setStartOffset(starttime);
		alpha.setFillAfter(true);

		// pivot type 1 is relative to the view itself
		ScaleAnimation scale = new ScaleAnimation(fx, tx, fy, ty, Animation.RELATIVE_TO_SELF, px , Animation.RELATIVE_TO_SELF, py);
		scale.setDuration(dr);
		scale.setStartOffset(starttime);
		scale.setInterpolator(new AccelerateDecelerateInterpolator());

		AnimationSet set = new AnimationSet(true);
		set.addAnimation(scale);
		set.addAnimation(alpha);
		set.setFillAfter(true);

		view.setVisibility(View.VISIBLE);
		view.startAnimation(set);

	}
	
	/**
	 * Translation deltas are in pixels. The fade uses teDr and teOf, while traOf goes with the
	 * translation to ViewHelper.
	 */
	public void alphaTrans(View view,float fAlpha,float tAlpha,float fx, float tx,float fy, float ty, int teDr, int teOf, int traDr, int traOf) {
		AlphaAnimation alpha = new AlphaAnimation(fAlpha,tAlpha);
		alpha.setDuration(teDr);
		alpha.setStartOffset(teOf);
		alpha.setFillAfter(true);

		TranslateAnimation trans = new TranslateAnimation(fx,tx,fy,ty);
		trans.setDuration(traDr);
		
		final AnimationSet setanim = ViewHelper.alphaOffsetAnimationSet(trans,traOf, true, true);
		ViewHelper.addTwoAndFill(setanim,alpha,trans,true);
		
		view.setVisibility(View.VISIBLE);
		view.startAnimation(setanim);
       }
	
	public void transObject(View view,float fy, float ty) {
		ViewHelper.playFloatWithDelay(view, "translationY", new float[]{fy,ty}, 400L, 50L);

	}

}
