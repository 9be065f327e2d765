/*
 * Holds helpers with no state of their own that build view animations and start them at once: a
 * scale about a pivot relative to the view, a fade and slide combined in one set, a plain fade
 * with a visibility switch, and a rotation. Each call creates new animation objects, so callers
 * order the effects only through durations and start offsets.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l05.t02.sc03;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {

	public ViewAnimation() {
	}

	/**
	 * px and py are fractions of the view's own size, so 0.5, 0.5 scales about the center; the
	 * offset and visibility are applied through ViewHelper.scaleOffsetAndShow.
	 */
	public void scaleObject(View v, float fx, float tx, float fy, float ty,
			float px, float py, int duration, int offset) {

		final ScaleAnimation scaleAnim;

		scaleAnim = new ScaleAnimation(fx, tx, fy, ty,
				Animation.RELATIVE_TO_SELF, px, Animation.RELATIVE_TO_SELF,
				py);

		scaleAnim.setDuration(duration);

		ViewHelper.scaleOffsetAndShow(scaleAnim, offset, v,
				View.VISIBLE);

		v.startAnimation(scaleAnim);
	}
	
	/**
	 * Rotates obj from f to f1 degrees about its center over a ms, and fill-after keeps the final
	 * angle; c is passed as the offset to ViewHelper.createOffsetAnimationSet.
	 */
	public void rotation(View obj, float f, float f1, int a, int c) {
		
		RotateAnimation anim1;
		anim1 = new RotateAnimation(f, f1,Animation.RELATIVE_TO_SELF, 0.5f , Animation.RELATIVE_TO_SELF, 0.5f);
		anim1.setDuration(a);
		
		
		anim1.setFillAfter(true);
		anim1.setFillAfter(true);
		
	

		TranslateAnimation transqa = new TranslateAnimation(
				0, 50,
				0, 0);
		transqa.setDuration(a);
		
		AnimationSet set = ViewHelper.createOffsetAnimationSet(transqa, c, true, transqa);
		
		
		set.addAnimation(anim1);
		set.setFillAfter(true);
		

		
		obj.setVisibility(View.VISIBLE);
		obj.startAnimation(anim1);
	}
	
	/**
	 * Alpha fill-after holds alpha2, the translation delay goes through
	 * ViewHelper.alphaOffsetAnimationSet, and ViewHelper.addTwoAndFill combines both parts before
	 * the view is made visible and started.
	 */
	public void alphaTrans(View obj, float alpha1, float alpha2, float from_x,
			float to_x, float from_y, float to_y, int alphadur,
			int alphaoff_set, int transdur, int transoff) {
		AlphaAnimation anim1;
		anim1 = new AlphaAnimation(alpha1, alpha2);
		anim1.setDuration(alphadur);
		anim1.setStartOffset(alphaoff_set);

		anim1.setFillAfter(true);

		TranslateAnimation transqa = new TranslateAnimation(
				from_x, to_x,
				from_y, to_y);
		transqa.setDuration(transdur);
		
		AnimationSet set = ViewHelper.alphaOffsetAnimationSet(transqa, transoff, true, true);
		ViewHelper.addTwoAndFill(set, anim1, transqa, true);

		obj.setVisibility(View.VISIBLE);
		obj.startAnimation(set);
	}

	/**
	 * b sets visibility before starting: 1 makes the view visible, 2 invisible, and any other
	 * value leaves it unchanged; a is the duration and c the start offset, both in ms.
	 */
	public void alphaanimation(View obj, int a, float f, float f1, int b, int c) {
		AlphaAnimation anim1;
		anim1 = new AlphaAnimation(f, f1);
		anim1.setDuration(a);
		anim1.setStartOffset(c);
		if (b == 1) {
			obj.setVisibility(View.VISIBLE);
		} else if (b == 2) {
			obj.setVisibility(View.INVISIBLE);
		}
		obj.startAnimation(anim1);
	}
}
