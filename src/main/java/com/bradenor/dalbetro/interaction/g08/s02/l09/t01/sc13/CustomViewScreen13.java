/*
 * Builds a screen as a RelativeLayout that inflates its layout, loads the egg pictures into the
 * views it finds and starts one timed animation chain from the constructor. Animation() dims the
 * hen, pops the egg in and settles it, and each end callback starts the next step. The chain ends
 * with parallel fades while the egg shrinks and slides away. A voice-over is posted 200 ms after
 * construction, and the handler and runnable are public fields so a destroy listener can cancel
 * it.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t01.sc13;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen13 extends RelativeLayout{
	
	/**
	 * Filled in the constructor; the animation callbacks read these fields, so they must be set
	 * before Animation() runs.
	 */
	public ImageView hen1,dialogEggImg,eggOutlineImg,henWdEggImg;
	
	
	public final RelativeLayout rootContainer;
	public Context context;
	public TextView henEmbryoTxt;
	
	/**
	 * playAudio() plays the entry at currentTrack, which stays 0 here.
	 */
	public String[] audioFileIds ={"cbse_g08_s02_l09_t01_sc13_vo"};
	public int currentTrack=0;
	public Handler handlerBtn=new Handler();
	public Runnable btnAudio;

	public CustomViewScreen13(Context context) {
		super(context);
		
		this.context = context;
		LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		rootContainer=(RelativeLayout)inflater.inflate(R.layout.cbse_g08_s02_l09_t01_sc13, null);
		this.addView(rootContainer);
		
		henEmbryoTxt=(TextView)findViewById(R.id.henEmbryoTxt);
		
		hen1 =(ImageView) findViewById(R.id.hen);
		// Each lookup is handed the view found on the line before, along with an image name and
		// the target id.
		dialogEggImg =(ImageView) ViewHelper.setImageAndFindView("t1_13_01", hen1, this, R.id.DialogEggImg);
		eggOutlineImg = (ImageView) ViewHelper.setImageAndFindView("t1_13_02", dialogEggImg, this, R.id.EggOutlineImg);
		henWdEggImg = (ImageView) ViewHelper.setImageAndFindView("t1_13_04", eggOutlineImg, this, R.id.henWdEggImg);
		
		// Replaces any image the view holds with the "t1_13_03" bitmap; its alpha is later
		// animated from 0 to 1.
		henWdEggImg.setImageBitmap(ResourceUtil.getPngBitmap("t1_13_03"));
		
		// Starts the whole timeline at once, so every delay below counts from construction.
		Animation();
		ResourceUtil.forceGcAndNotify();
		
		btnAudio=new Runnable() {
			
			@Override
			public void run() {
				playAudio();
			}
		};
		// The voice-over starts 200 ms after the screen is built; removing btnAudio from
		// handlerBtn before then cancels it.
		handlerBtn.postDelayed(btnAudio, 200);

		
	}

	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void Animation() {
		
		// The hen fades from full to 0.3 between 2 s and 4 s; the last step fades it from 0.3 to
		// 0.
		ObjectAnimator oa = ObjectAnimator.ofFloat(hen1, "alpha", 1, 0.3f);
		oa.setStartDelay(2000);
		oa.setDuration(2000);
		oa.start();
		
		// Grows the egg from nothing to 110% about its centre, running from 1.5 s to 2.3 s.
		ScaleAnimation scaleAnim=new ScaleAnimation(0, 1.1f, 0, 1.1f, ScaleAnimation.RELATIVE_TO_SELF,0.5f,ScaleAnimation.RELATIVE_TO_SELF,0.5f);
		scaleAnim.setDuration(800);
		scaleAnim.setStartOffset(1500);
		
		// Declared final so the first listener can start it; it shrinks the egg from 110% back to
		// 100% in 500 ms, giving a slight overshoot.
		final ScaleAnimation scaleAnim2=new ScaleAnimation(1.1f, 1f, 1.1f, 1f, ScaleAnimation.RELATIVE_TO_SELF,0.5f,ScaleAnimation.RELATIVE_TO_SELF,0.5f);
		scaleAnim2.setDuration(500);
		
		scaleAnim.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				// Chains the settle step, which ends at about 2.8 s.
				dialogEggImg.startAnimation(scaleAnim2);
			}
		});
		
		scaleAnim2.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				
				// The outline fades in 1 s after the egg settles and takes 2 s, so it is fully
				// shown at about 5.8 s.
				ObjectAnimator oa = ObjectAnimator.ofFloat(eggOutlineImg, "alpha", 0, 1);
				oa.setStartDelay(1000);
				oa.setDuration(2000);
				oa.start();
				oa.addListener(new Animator.AnimatorListener() {
					
					@Override
					public void onAnimationStart(android.animation.Animator animation) {
						
					}
					
					@Override
					public void onAnimationRepeat(android.animation.Animator animation) {
						
					}
					
					@Override
					public void onAnimationEnd(android.animation.Animator animation) {
						// The label fades in 4 s after the outline finishes, well after the egg
						// has moved away.
						ObjectAnimator oa = ObjectAnimator.ofFloat(henEmbryoTxt, "alpha", 0, 1);
						oa.setStartDelay(4000);
						oa.setDuration(2000);
						oa.start();
						
						// Together with the move below, the egg shrinks to nothing while sliding
						// 120 dp left and 105 dp down.
						ScaleAnimation scaleAnim3=new ScaleAnimation(1, 0, 1, 0, ScaleAnimation.RELATIVE_TO_SELF,0.5f,ScaleAnimation.RELATIVE_TO_SELF,0.5f);
						
						TranslateAnimation translateAnimation1= new TranslateAnimation(ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(-120), ResourceUtil.getPixelsForDpX(0), ResourceUtil.getPixelsForDpX(105));
						
					
						// The shared interpolator, the 2 s duration and the 2 s offset apply to
						// both child animations; fill-after keeps the egg in its shrunken end
						// state instead of snapping back.
						AnimationSet animationSet =new AnimationSet(true);

						animationSet.setFillAfter(true);

						animationSet.setDuration(2000);
						
						animationSet.setStartOffset(2000);
						
						animationSet.addAnimation(scaleAnim3);

						animationSet.addAnimation(translateAnimation1);
						
						dialogEggImg.startAnimation(animationSet);
						
						// Uses the same 2 s delay and length as the egg shrink, so the
						// hen-with-egg picture appears as the egg leaves.
						ObjectAnimator oa1 = ObjectAnimator.ofFloat(henWdEggImg, "alpha", 0, 1);
						oa1.setStartDelay(2000);
						oa1.setDuration(2000);
						oa1.start();

						
						// Finishes the hen fade from the 0.3 it reached earlier, in step with the
						// fade-in above.
						ObjectAnimator oa3 = ObjectAnimator.ofFloat(hen1, "alpha", 0.3f, 0);
						oa3.setStartDelay(2000);
						oa3.setDuration(2000);
						oa3.start();
						
						// The outline fades out first, starting 0.5 s after it finished fading in.
						ObjectAnimator oa2 = ObjectAnimator.ofFloat(eggOutlineImg, "alpha", 1, 0);
						oa2.setStartDelay(500);
						oa2.setDuration(2000);
						oa2.start();

						
						
					}
					
					@Override
					public void onAnimationCancel(android.animation.Animator animation) {
						
					}
				});
			}
		});
		
		dialogEggImg.startAnimation(scaleAnim);
		
	}
	
	/**
	 * Plays the current voice-over id through the shared resource helper.
	 */
	private void playAudio() {
		ResourceUtil.playAudio(audioFileIds[currentTrack]);		
	}

}
