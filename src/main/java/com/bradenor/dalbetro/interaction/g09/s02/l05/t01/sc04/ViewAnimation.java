/*
 * Provides view-animation and property-animation helpers for fading and scaling a view. The scale
 * helpers end by fading the view out unless the index is 2, in which case it stays visible.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l05.t01.sc04;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

public class ViewAnimation {

	public int number=0;
	
	/**
	 * Type 1 shows the view and type 2 hides it before the fade starts; any other type leaves
	 * visibility as it is. Delay becomes the start offset.
	 */
	public void alphaanimation(final View alphaObj,int duration,float start,float end,final int type,int delay){
		
	
		
		AlphaAnimation anim = new AlphaAnimation(start, end);
		anim.setDuration(duration);
		anim.setStartOffset(delay);
		if(type==1)
		alphaObj.setVisibility(View.VISIBLE);
		else if(type==2)
		{
			alphaObj.setVisibility(View.INVISIBLE);

		}
		alphaObj.startAnimation(anim);	
		
	}

	/**
	 * Animates the scaleX and scaleY properties together, so the final scale stays on the view
	 * after the animation. Pivot x and y are in pixels.
	 */
	public void scaleAnimation(final View view,float start0,float end0,float start1,float end1,float x,float y,int duration,int delay,final int index){
		
		ObjectAnimator animationY = ObjectAnimator.ofFloat(view,"scaleY", start1,end1);
		animationY.setDuration(duration);
		ObjectAnimator animationX = ObjectAnimator.ofFloat(view,"scaleX", start0,end0);
		animationX.setDuration(duration);
		view.setPivotX(x);
		view.setPivotY(y);
		view.setVisibility(View.VISIBLE);
		AnimatorSet animSet = new AnimatorSet();
			animSet.play(animationY).with(animationX);
		animSet.setStartDelay(delay);
		animSet.start();
		animSet.addListener(new Animator.AnimatorListener() {
			
			@Override
			public void onAnimationStart(Animator animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animator animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animator animation) {
				
				// Index 2 keeps the view shown; any other index fades it from 1 to 0 over 700 ms
				// and marks it invisible.
				if(index!=2)
				{alphaanimation(view, 700,(float) 1.0, (float)0.0,2,0);
				}
				else if(index==2)
					view.setVisibility(View.VISIBLE);
				 
			}
			
			@Override
			public void onAnimationCancel(Animator animation) {
				
			}
		});
	}
	
/**
 * This is the Animation-based counterpart of scaleAnimation. Its pivot x and y are fractions of
 * the view's own size, and the scale is not kept on the view once the animation ends.
 */
public void scaleObject(final View view,float start0,float end0,float start1,float end1,float x,float y,int duration,int delay,final int index){
		ScaleAnimation anim = new ScaleAnimation(start0, end0,start1,end1, ScaleAnimation.RELATIVE_TO_SELF,
				x, ScaleAnimation.RELATIVE_TO_SELF, y);
		anim.setDuration(duration);
		anim.setStartOffset(delay);
		anim.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				
				if(index!=2)
				{alphaanimation(view, 700,(float) 1.0, (float)0.0,2,0);
				}
				else if(index==2)
					view.setVisibility(View.VISIBLE);
				 
			}
		});
		view.setVisibility(View.VISIBLE);
		view.startAnimation(anim);	
}
}
