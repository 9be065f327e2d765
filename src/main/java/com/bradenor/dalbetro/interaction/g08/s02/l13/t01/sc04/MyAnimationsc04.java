/*
 * Provides animation helpers for views. The scale methods and runAnimationVISIBLE use view
 * Animations, which change only how the view is drawn, while runAnimationFade and
 * runAnimationTrans use ObjectAnimators that change the view's real alpha or position. Three
 * methods chain a step in onAnimationEnd: zooming back down, starting a stored MediaPlayer, or
 * hiding a view and releasing the video player. Each call builds new animation objects, so calls
 * share state only through myMp.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t01.sc04;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.VideoView;

import app.core.ResourceUtil;

public class MyAnimationsc04 {
	/**
	 * Set by ZoomInOutfromSmallAnimation1 and read when its animation ends. A later call replaces
	 * it, so every pending end callback starts whichever player was passed last.
	 */
	public MediaPlayer myMp = null;
	/**
	 * Grows the view to 1.2 about its centre over 500 ms, starting after dur ms, then shrinks it
	 * back over 1000 ms. For example, with dur 2000 it peaks at 2500 ms and is back to normal at
	 * 3500 ms. Settings made after startAnimation still apply because the animation is first
	 * evaluated on the next draw.
	 */
	public void ZoomInOutAnimation(final View img,int dur){
		ScaleAnimation anim = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f );
		img.startAnimation(anim);
		anim.setDuration(500);
		anim.setStartOffset(dur);
		anim.setInterpolator(new AccelerateDecelerateInterpolator());
		anim.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				// Scale back down to the original size
				ScaleAnimation anim2 = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
						Animation.RELATIVE_TO_SELF, 0.5f );
				img.startAnimation(anim2);
				anim2.setDuration(1000);
				
			}
		});

	}

	/**
	 * Scales the view from nothing to full size about its centre over 500 ms, starting after dur
	 * ms.
	 */
	public void ZoomInOutfromSmallAnimation(View img,int dur){
		
		ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f );
		anim.setDuration(500);
		anim.setStartOffset(dur);
		img.startAnimation(anim);
	}

	/**
	 * Uses the same 0-to-1 scale over 500 ms, but with a fixed 1000 ms offset. When it ends, it
	 * starts the player stored in myMp, if there is one.
	 */
	public void ZoomInOutfromSmallAnimation1(final View img,int dur,String str,final VideoView vv,MediaPlayer mp){
		
		this.myMp = mp;
		ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f );
		anim.setDuration(500);
		anim.setStartOffset(1000);
		img.startAnimation(anim);
		anim.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation arg0) {
			}
			
			@Override
			public void onAnimationRepeat(Animation arg0) {	
			}
			
			@Override
			public void onAnimationEnd(Animation arg0) {	
				if(myMp != null){
					myMp.start();
				}
			}
		});
	}

	/**
	 * dur is the start offset, not the length, which is fixed at 500 ms. fillAfter holds the view
	 * at scale 0 until the end callback clears the animation and sets it GONE, so it does not
	 * flash back to full size in between. The video player is released at that same point.
	 */
	public void ZoomtoSmallAnimation(final View imgToSmall,int dur) {
		ScaleAnimation anim = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f );
		anim.setDuration(500);
		anim.setStartOffset(dur);
		anim.setFillAfter(true);
		imgToSmall.startAnimation(anim);
		anim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				imgToSmall.clearAnimation();
				imgToSmall.setVisibility(View.GONE);
				ResourceUtil.releaseVideoPlayer();
				String str="";
				str=str+imgToSmall.getId()+"vis "+imgToSmall.getVisibility();
			}
		});

	}

	/**
	 * Animates the view's real alpha from x to y over dur ms, starting after starttime ms.
	 */
	public void runAnimationFade(View obj,float x,float y,int dur,int starttime){

		AnimatorSet animatorSet = new AnimatorSet();

		ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(obj, "alpha", x, y);

		animatorSet.play(fadeAnimator);

		animatorSet.setDuration(dur);
		animatorSet.setStartDelay(starttime);
		animatorSet.start();

	}

	/**
	 * str names the property. ObjectAnimator capitalises its first letter to find the setter, so
	 * "x" and "y" reach setX and setY, which take absolute pixel positions. OvershootInterpolator
	 * with tension 2 runs past val2 and then settles back onto it.
	 */
	public void  runAnimationTrans(View obj,String str,int dur,int stt,float val1,float val2){
		AnimatorSet animatorSet = new AnimatorSet();
		ObjectAnimator transYAnim = ObjectAnimator.ofFloat (obj, str, val1, val2);

		animatorSet.play(transYAnim);
		animatorSet.setDuration(dur);
		animatorSet.setStartDelay(stt);
		animatorSet.setInterpolator(new OvershootInterpolator(2f));
		animatorSet.start();
	}
	/**
	 * Fades with an AlphaAnimation that fillAfter holds at y once it ends. It changes only
	 * drawing, so getAlpha is unchanged.
	 */
	public void runAnimationVISIBLE(View obj,float x,float y,int dur,int starttime){

		AlphaAnimation alpha = new AlphaAnimation(x, y);
		alpha.setDuration(dur);
		alpha.setStartOffset(starttime);
		alpha.setFillAfter(true);
		obj.startAnimation(alpha);

	}
}
