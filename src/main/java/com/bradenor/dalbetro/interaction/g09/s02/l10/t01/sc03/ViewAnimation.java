/*
 * Wraps Android animations. Some methods use property animators that change the view's real
 * values, such as translationX or scaleX, which persist after the run. Others use view Animations
 * combined into sets through ViewHelper, which change only how the view is drawn.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l10.t01.sc03;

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
	 * Passes the start and end values as a two-element array to ViewHelper, with fixed arguments
	 * 0, 400 and 100.
	 */
	public void transObject(View view, float val1, float val2, String property){
		ViewHelper.animateFloatAndShow(view, property, new float[]{val1, val2}, 0, 400, 100);
	}
	public void transObject(View view, float val1, float val2,String property,int duration){
		ObjectAnimator obj=ObjectAnimator.ofFloat(view, property, val1, val2);
		obj.setDuration(duration);
		obj.start();
	}
	/**
	 * Alpha goes from val11 to val12 over duration1 after a duration2 ms delay. The translate goes
	 * from (val21, val31) to (val22, val32), also over duration1. The view is made VISIBLE before
	 * starting so the fade can be seen.
	 */
	public void alphaTrans(final View view, float val11, float val12, float val21, float val22, float val31, float val32, int duration1, int duration2) {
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
	}
	/**
	 * Alpha-only variant. For example, (0, 1, 300, 600) fades in over 300 ms after 600 ms.
	 */
	public void alphaTrans(View view, float val11, float val12, int duration1, int duration2) {
		AlphaAnimation anim = new AlphaAnimation(val11, val12);
		anim.setDuration(duration1);
		anim.setStartOffset(duration2);
		ViewHelper.setAnimationFillAndStart(anim, true, view, View.VISIBLE, anim);
	}
	/**
	 * Scales only horizontally about the centre, over 450 ms after a 100 ms delay, and keeps the
	 * end scale drawn.
	 */
	public void scaleObject(View view,float val1,float val2)
	{
		ScaleAnimation anim = new ScaleAnimation(val1,val2,1,1,Animation.RELATIVE_TO_SELF,(float)0.5,Animation.RELATIVE_TO_SELF,(float)0.5);  
		anim.setDuration(450);
		anim.setStartOffset(100);
		anim.setFillAfter(true);
		view.startAnimation(anim);
	}
	/**
	 * Animates only the real scaleX property from val1 to val2 about the view's current pivot. The
	 * end value stays on the view, so the next call must start from it.
	 */
	public void scaleObject(View view,float val1,float val2,float val3,float val4,float px,float py,
			int duration, int off){
		ObjectAnimator imageObjectAnimator = ObjectAnimator.ofFloat(view, "scaleX", val1, val2);
		imageObjectAnimator.setDuration(duration);
		imageObjectAnimator.setStartDelay(off);
		imageObjectAnimator.start();
	}
}
