/*
 * Stateless animation helpers mixing the older view Animation API with property animators. Each
 * method builds its animation and starts it at once, keeping no reference, so callers cannot
 * cancel or chain what it starts.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc08;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

public class MyAnimation {

	/**
	 * Scales the view to 1.2 about its centre over 500 ms after Offsetdelay, then the end listener
	 * starts a 1000 ms scale back to 1.0; view animations change only how the view is drawn, not
	 * its layout bounds.
	 */
	public void ZoomInOutAnimation(final View view , int Offsetdelay){
	ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f,ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
	view.startAnimation(scaleAnimation);
	scaleAnimation.setDuration(500);
	scaleAnimation.setStartOffset(Offsetdelay);
	    
	 scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			    }

			@Override
			public void onAnimationRepeat(Animation animation) {
			    }

			@Override
			public void onAnimationEnd(Animation animation) {
			               ScaleAnimation s = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
			               view.startAnimation(s);
			               s.setDuration(1000);
			          }
			       });
	}
	
	/**
	 * Times are in milliseconds; fromF and toF are alpha values between 0 and 1.
	 */
	public void runAnimationFade(View obj,float fromF,float toF,int durtime,int delaytime){
	    AnimatorSet an=new AnimatorSet();
	    ObjectAnimator anim = ObjectAnimator.ofFloat(obj, "alpha",fromF,toF);
	    an.play(anim);
	    an.setDuration(durtime);
	    an.setStartDelay(delaytime);
	    an.start();
	}
	
	/**
	 * ft names the animated property, which ObjectAnimator resolves to a setter, e.g.
	 * "translationX" calls setTranslationX; the values come last, after duration and delay.
	 */
	public void runAnimationTrans(View obj, String ft, int durtime,int delaytime, float fromf, float tof) {
		AnimatorSet an = new AnimatorSet();
		ObjectAnimator anim = ObjectAnimator.ofFloat(obj, ft, fromf, tof);
		an.play(anim);
		an.setDuration(durtime);
		an.setStartDelay(delaytime);
		an.start();
	}

	/**
	 * Moves the view's absolute X and Y together; unlike the other methods, delay comes before
	 * duration here.
	 */
	public void runAnimationTransLateXY(ImageView view, float fromX, float toX,float fromY,float toY, int delay, int duration) {
		AnimatorSet set = new AnimatorSet();
		ObjectAnimator y = ObjectAnimator.ofFloat(view, "X", fromX, toX);
		ObjectAnimator x = ObjectAnimator.ofFloat(view, "Y", fromY, toY);
		set.play(y).with(x);
		set.setDuration(duration);
		set.setStartDelay(delay);
		set.start();
	}
	/**
	 * fillAfter keeps the final alpha drawn after the animation ends, but the View's own alpha
	 * property is left unchanged.
	 */
	public void runAnimationvISIBLE(View view, float fromalpha, float toalpha,
			final int duration, int delay) {
		AlphaAnimation mFadeIn = new AlphaAnimation(fromalpha, toalpha);
		mFadeIn.setDuration(duration);
		mFadeIn.setStartOffset(delay);
		mFadeIn.setFillAfter(true);
		view.startAnimation(mFadeIn);

	}
	
	
	
	 
	
	
	
}
