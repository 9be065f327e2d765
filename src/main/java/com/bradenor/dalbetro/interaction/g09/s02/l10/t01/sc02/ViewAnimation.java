/*
 * Wraps Android animation calls in two kinds. Property animators change the view's real values.
 * View Animations (alpha, translate, scale) change only how the view is drawn, and are combined
 * into sets through ViewHelper. Each method starts its animation at once, and the two set-based
 * methods make the view VISIBLE first so the fade can be seen.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l10.t01.sc02;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {
	/**
	 * ObjectAnimator writes the named property (such as "translationX") each frame, so the end
	 * value stays on the view after the animation finishes.
	 */
	public void transObject(View view, float val1, float val2,String property,int duration){
		ObjectAnimator obj=ObjectAnimator.ofFloat(view, property, val1, val2);
		obj.setDuration(duration);
		obj.start();
	}
	/**
	 * Alpha goes from val11 to val12 over duration1 after a duration2 ms delay. The translate goes
	 * from (val21, val31) to (val22, val32) over off1 ms, and off2 is passed to
	 * createAnimationSet. Example: (0,1,0,0,50,0,500,100,…) fades in over 500 ms after a 100 ms
	 * delay while sliding up 50 px.
	 */
	public void alphaTrans(final View view, float val11, float val12, float val21, float val22, float val31, float val32, int duration1, int duration2, int off1, int off2) {
		AlphaAnimation anim1 = new AlphaAnimation(val11, val12);
		anim1.setDuration(duration1);
		anim1.setStartOffset(duration2);
		anim1.setFillAfter(true);
		TranslateAnimation anim2 = new TranslateAnimation(val21, val22,
				val31, val32);
		anim2.setDuration(off1);
		AnimationSet set = ViewHelper.createAnimationSet(anim2, off2, true, true);
		ViewHelper.addTwoAndFill(set, anim1, anim2, true);
		view.setVisibility(View.VISIBLE);
		view.startAnimation(set);
	}
	/**
	 * Same as alphaTrans, except the translate reuses duration1 and duration2 is passed to the
	 * set.
	 */
	public void textAnimation(final View view, float val11, float val12, float val21, float val22, float val31, float val32, int duration1, int duration2) {
		AlphaAnimation anim1 = new AlphaAnimation(val11, val12);
		anim1.setDuration(duration1);
		anim1.setStartOffset(duration2);
		anim1.setFillAfter(true);
		TranslateAnimation anim2 = new TranslateAnimation(val21, val22,
				val31, val32);
		anim2.setDuration(duration1);
		AnimationSet set = ViewHelper.createAnimationSet(anim2, duration2, true, true);
		
		ViewHelper.addTwoAndFill(set, anim1, anim2, true);
		view.setVisibility(View.VISIBLE);
		view.startAnimation(set);
		set.setAnimationListener(new Animation.AnimationListener() {
			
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
	public void scaleObject(View view,float val1,float val2,float val3,float val4,float px,float py,
			int duration,int off)
	{
		// Pivot fractions px and py are relative to the view's own size, so 0.5, 0.5 scales about
		// its centre. setFillAfter keeps the end scale drawn after the animation stops.
		ScaleAnimation anim = new ScaleAnimation(val1, val2, val3, val4,Animation.RELATIVE_TO_SELF, px,Animation.RELATIVE_TO_SELF, py);  
		anim.setDuration(duration);
		anim.setStartOffset(off);
		anim.setFillAfter(true);
		view.startAnimation(anim);
	}
}
