/*
 * Starts view-based tween animations on Android views, each helper building an Animation, setting
 * its timing and calling startAnimation. Several helpers chain animations through
 * AnimationListener.onAnimationEnd: a fade followed by a slide, a fade followed by a small rise,
 * or two scale animations that restart each other. scaleanimation, scaleupdown and transanimation
 * make the view VISIBLE first, so callers can keep views hidden until their animation begins.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l10.t01.sc09;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class ViewAnimation {

	public ViewAnimation() {

	}
	
	 /**
	  * check chooses the visibility set before the fade: 1 makes the view VISIBLE, 2 INVISIBLE,
	  * any other value leaves it as it is. The offset delays the start, e.g. duration 600 with
	  * offset 1000 runs from 1 s to 1.6 s after the call.
	  */
	 public void alphaanimation(final View view ,int duration, float alpha1, float alpha2, int check, int offset){
		 
		 
		 final AlphaAnimation alphaAnim = new AlphaAnimation(alpha1, alpha2);
		 
		 alphaAnim.setDuration(duration);
		 alphaAnim.setStartOffset(offset);
		 if(check==1){
			 view.setVisibility(View.VISIBLE);
		 }else if(check ==2){
			 view.setVisibility(View.INVISIBLE);
		 }
		 view.startAnimation(alphaAnim);
	 }
	 
	 /**
	  * Fades view, and view1 when not null, from 0 to 1 using one shared AlphaAnimation. When it
	  * ends and check is 1, view slides 40 px right and view1 40 px left over 1400 ms. Those
	  * slides set no fill-after, so both views end back at their laid-out positions.
	  */
	 public void anmationSet(final View view, final View view1, int duration, final int check, int offset){

		 final AlphaAnimation alphaAnim = new AlphaAnimation(0f, 1.0f);
		 
		 alphaAnim.setDuration(duration);
		 alphaAnim.setStartOffset(offset);
		 alphaAnim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				
				if(check == 1){
					transanimation(view, 0, 40, 0, 0, 1400, 0);
					if(view1!=null){
						transanimation(view1, 0, -40, 0, 0, 1400, 0);
					}
				}
			}
		});
		 
		 view.startAnimation(alphaAnim);
		 if(view1!=null){
			 view1.startAnimation(alphaAnim);
		 }
		 
	 }
	 
	 
	 /**
	  * Fades the view in over duration after offset ms. The end callback then starts trans1, which
	  * lifts the view 10 px over 1000 ms at constant speed, and fill-after keeps it raised.
	  */
	 public void heartAnimation(final View view, int duration, int offset){
		 
		 Animation animation1 = new AlphaAnimation(0, 1.0f);
		 
		 animation1.setDuration(duration);
		 animation1.setStartOffset(offset);
		 final Animation trans1 = new TranslateAnimation(0, 0,
					0, -10);
		 
		 trans1.setDuration(1000);
		 trans1.setFillAfter(true);
		 trans1.setInterpolator(new LinearInterpolator());
		 animation1.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				view.startAnimation(trans1);
			}
		});
		 	view.startAnimation(animation1);
	 }
	 
	 
	 /**
	  * Pivot values of 1f relative to self put the pivot at the view's bottom-right corner, so the
	  * view grows or shrinks toward that corner. Fill-after keeps the final scale.
	  */
	 public void scaleanimation(final View view , float fromx, float tox, float fromy, float toy, int duration){
		 
		 final ScaleAnimation anim = new ScaleAnimation(fromx, tox, fromy, toy,
					Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF,
					1f);
		 	anim.setDuration(duration);
		 	anim.setInterpolator(new AccelerateDecelerateInterpolator());
		 	anim.setFillAfter(true);
		 	view.setVisibility(View.VISIBLE);	
			view.startAnimation(anim);
	 }
	 
	 
	 
	 public void scaleupdown(final View view , int offset){
		 
		 // Grows to 120% about the view's centre (pivots 0.5f) over 300 ms; anim1 then shrinks it
		 // back.
		 final ScaleAnimation anim = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
		 anim.setDuration(300);
		 anim.setStartOffset(offset);
		 anim.setInterpolator(new LinearInterpolator());
		 anim.setFillAfter(true);
		  view.setVisibility(View.VISIBLE);	
			view.startAnimation(anim);
			final ScaleAnimation anim1 = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			anim1.setDuration(300);
			anim1.setInterpolator(new AccelerateDecelerateInterpolator());
			anim1.setFillAfter(true);
			
			// scale up and down alternately, without end
			anim.setAnimationListener(new Animation.AnimationListener() {
				
				@Override
				public void onAnimationStart(Animation animationStart) {
					
				}
				
				@Override
				public void onAnimationRepeat(Animation animationRepeat) {
					
				}
				
				@Override
				public void onAnimationEnd(Animation animationEnd) {
					
					view.startAnimation(anim1);
				}
			});	
			anim1.setAnimationListener(new Animation.AnimationListener() {
				
				@Override
				public void onAnimationStart(Animation animation1Start) {
					
				}
				
				@Override
				public void onAnimationRepeat(Animation animation1Repeat) {
					
				}
				
				@Override
				public void onAnimationEnd(Animation animation1End) {
					
					// anim still carries its start offset, so every restart waits offset ms before
					// growing again, e.g. offset 500 gives a 500 ms pause after each shrink.
					view.startAnimation(anim);
				}
			});
			
	 }
	 
	 
   /**
    * Slides the view by pixel deltas from its laid-out position, e.g. fromX -200 and toX 0 bring
    * it in from 200 px to the left; the offset is applied through ViewHelper.setAnimationOffset.
    */
   public void transanimation(final View view, float fromX, float toX,  float fromY, float toY, int duration, int offset){
		 
		 final TranslateAnimation trans = new TranslateAnimation(fromX, toX,
					fromY, toY);
		 
		 trans.setDuration(duration);
		 ViewHelper.setAnimationOffset(trans, offset, true);
		 view.setVisibility(View.VISIBLE);	
			view.startAnimation(trans);
	 }
		

}
