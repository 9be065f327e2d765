/*
 * Builds one-shot view animations: fades, vertical slides, a pop-in that overshoots and settles,
 * and a linked upward move of a child and its parent. Most methods use the Animation classes,
 * which change only how a view is drawn and leave its layout position alone. upAnimation instead
 * drives translationY through ObjectAnimator, which changes the property itself. Integer flags
 * decide whether visibility changes and, in the slide methods, whether anything starts at all.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t01.sc08;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.core.ResourceUtil;

public class ViewAnimation {
	
	public void alphaanimation(View id, int time, float alphaFrom,
			float alphaTo, int val) {
		AlphaAnimation animator = new AlphaAnimation(alphaFrom, alphaTo);
		animator.setDuration(time);
		// val 1 shows the view before fading and val 2 hides it so it stays hidden after a
		// fade-out; other values leave visibility alone, and the fade starts in every case.
		if (val == 1) {
			id.setVisibility(View.VISIBLE);
		} else if (val == 2) {
			id.setVisibility(View.INVISIBLE);
		}
		id.startAnimation(animator);
	}

	public void downAnim(final View id, int val) {
		TranslateAnimation translateAnimation = new TranslateAnimation(0, 0,
				ResourceUtil.getDpAsPixelX(-100), ResourceUtil.getDpAsPixelX(200));
		translateAnimation.setFillAfter(true);
		translateAnimation.setDuration(5000);
		// Only val 2 starts it: the view drops from 100 dp above its place to 200 dp below over 5
		// s, and fill-after holds it at the end.
		if (val == 2) {
			id.setVisibility(View.VISIBLE);
			id.startAnimation(translateAnimation);
		}
	}

	public void downanimation(final View id, int val) {
		TranslateAnimation translateAnimation = new TranslateAnimation(0, 0,
				ResourceUtil.getDpAsPixelX(-500), 0);
		translateAnimation.setFillAfter(true);
		translateAnimation.setDuration(800);
		// Only val 1 starts it: a slide down from 500 dp above into place over 800 ms.
		if (val == 1) {
			id.setVisibility(View.VISIBLE);
			id.startAnimation(translateAnimation);
		}
	}

    public int glowRadius = 10;
	public void scaleanimation(final View id, int i) {
		ScaleAnimation animation = new ScaleAnimation(0.0f, 1.2f, 0.0f, 1.2f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		id.setVisibility(View.VISIBLE);
		animation.setDuration(500);
		id.startAnimation(animation);
		// When the 0 to 1.2 pop ends, a second 500 ms scale from 1.2 back to 1.0 runs around the
		// centre, so the effect lasts about 1 s and ends at natural size without needing
		// fill-after.
		animation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// shrink back from the overshoot to normal size
				ScaleAnimation animation1 = new ScaleAnimation(1.2f, 1.0f,
						1.2f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
						Animation.RELATIVE_TO_SELF, 0.5f);
				animation1.setDuration(500);
				id.startAnimation(animation1);
			}
		});
	}
	
	
	public void upAnimation(final View childView, final View parentView){
		// The start value is given as 0, so a repeated call jumps back before rising 80 dp, and
		// the view stays at -80 dp afterwards.
		ObjectAnimator animator = ObjectAnimator.ofFloat(childView,
				"translationY", 0, ResourceUtil.getDpAsPixelX(-80));
		animator.addListener(new Animator.AnimatorListener() {
			
			@Override
			public void onAnimationStart(Animator startedAnimator) {
				// Started from the child's start callback, so the parent's 44 dp rise runs
				// alongside the child's move; the parent turns visible only when its own animator
				// starts.
				ObjectAnimator animator1 = ObjectAnimator.ofFloat(parentView,
						"translationY", 0, ResourceUtil.getDpAsPixelX(-44));
				animator1.addListener(new Animator.AnimatorListener() {
					
					@Override
					public void onAnimationStart(Animator startedAnimator1) {
						parentView.setVisibility(View.VISIBLE);
					}
					
					@Override
					public void onAnimationRepeat(Animator repeatedAnimator) {
						
					}
					
					@Override
					public void onAnimationEnd(Animator endedAnimator) {
						
					}
					
					@Override
					public void onAnimationCancel(Animator cancelledAnimator) {
						
					}
				});
				animator1.setDuration(500);
				animator1.start();
			}
			
			@Override
			public void onAnimationRepeat(Animator repeatedAnimator) {
				
			}
			
			@Override
			public void onAnimationEnd(Animator endedAnimator) {
				// Once the child has risen it is hidden, leaving the parent in view.
				childView.setVisibility(View.INVISIBLE);
			}
			
			@Override
			public void onAnimationCancel(Animator cancelledAnimator) {
				
			}
		});
		animator.setDuration(500);
		animator.start();
	}


}
