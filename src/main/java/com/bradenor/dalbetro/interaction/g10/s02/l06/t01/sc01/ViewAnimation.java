/*
 * Provides combined fade-and-slide animations for the sorting screen, each started on the given
 * view after the view is made visible.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l06.t01.sc01;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {
	/**
	 * Plays a fade and a slide together. The fade runs for duration ms after offsetTime and keeps
	 * its end alpha, while the slide runs for duration2 ms in a set built with offTime. showAnswer
	 * passes alpha 0 to 1 and y from 100 dp to 0, so a label fades in while rising 100 dp.
	 */
	public void alphaTrans(View view,float fromalphaVal,float toalphaVal,float fromx,float tox,float fromy,float toy,int duration,int offsetTime,int duration2,int offTime){
		AlphaAnimation alpha=new AlphaAnimation(fromalphaVal, toalphaVal);
		alpha.setDuration(duration);
		alpha.setStartOffset(offsetTime);
		alpha.setFillAfter(true);
		TranslateAnimation translate=new TranslateAnimation(fromx, tox, fromy, toy);
		translate.setDuration(duration2);
		AnimationSet translateset=ViewHelper.createAnimationSet(translate,offTime , true, true);
		ViewHelper.addTwoAndFill(translateset, alpha, translate, true);
		view.setVisibility(View.VISIBLE);
		view.startAnimation(translateset);
		
	}
	/**
	 * Works like alphaTrans but uses one duration and one start offset for both parts; the
	 * listener is added after the animation starts, and its callbacks are empty.
	 */
	public void textAnimation(View view,float Alphafrom,float Alphato,float fromx,float tox,float fromy,float toy,int duration,int startOffset){
		AlphaAnimation alpha=new AlphaAnimation(Alphafrom, Alphato);
		alpha.setDuration(duration);
		alpha.setStartOffset(startOffset);
		alpha.setFillAfter(true);
		TranslateAnimation trans=new TranslateAnimation(fromx, tox, fromy, toy);
		trans.setDuration(duration);
		AnimationSet animArt1= ViewHelper.createAnimationSet(trans, startOffset, true, true);
		ViewHelper.addTwoAndFill(animArt1, alpha, trans, true);
		view.setVisibility(View.VISIBLE);
		view.startAnimation(animArt1);
	animArt1.setAnimationListener(new AnimationListener() {

		@Override
		public void onAnimationStart(Animation animation) {
		}
		@Override
		public void onAnimationRepeat(Animation animation) {
			
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			
		}
    	});
	}
	
	/**
	 * Passes the property name, a from/to pair and two fixed 500 ms delays to
	 * ViewHelper.playFloatReturn.
	 */
	public void transObject(View view,float from,float to,String prop){
		long firstDelay=500;
		float val[]={from,to};
		long delay=500;
		ViewHelper.playFloatReturn(view, prop, val, firstDelay, delay);
	}
}
