/*
 * Inflates a layout into this disposable container, fills five image views from assets, and queues
 * a narration clip to play 800 ms later. A screen-destroy listener disposes the views and releases
 * the media player. alphaAnimation runs a chained fade sequence: each call fades one image in and
 * back out, then hides it and calls itself for the next image until animCount reaches the length
 * of animName.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l01.t03.sc01;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s02.l01.t02.sc02.CustomScrollView;

public class CustomView extends DisposableRelativeLayout {

	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	
	public double scale = 1;
	
	/**
	 * imgId and imgNames are parallel arrays: index i pairs a view id with an asset name, so both
	 * must keep the same length (5 each).
	 */
	public int imgId[] = {R.id.t31img1, R.id.t31img2, R.id.t31img3, R.id.t31img4, R.id.t31img5};
	public boolean audioFlag;
	public String imgNames[] = { "t3_01_img01", "t3_01_img02", "t3_01_img03", "t3_01_img04", "t3_01_img06"};

	/**
	 * Start delays in milliseconds, indexed by animCount in step with animName, so both arrays
	 * must be the same length. The first fade waits 800 ms and the next two wait 100 ms each.
	 */
	public long animStartOff[] = {800, 100, 100};
	public int animCount = 0;
 
	public CustomScrollView scrollView;
	
	public int animName[] = {R.id.t31img1, R.id.t31img2, R.id.t31img3};
	
	public CustomView(Context context) {
		super(context);
		
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout)mInflater.inflate(R.layout.cbse_g08_s02_l01_t03_sc01, null);
		
		addView(rootContainer);
		
		// the helper returns the next index to load
		for(int i = 0; i < imgId.length; ) {
			// The helper's return value must exceed i, or this loop never advances.
			ImageView img = (ImageView)rootContainer.findViewById(imgId[i]);
			i = ViewHelper.setImageFromAssetSum(imgNames[i], img, i, 1);
		}
		
		ResourceUtil.forceGcAndNotify();
		setAudioHandler("cbse_g08_s02_l01_t02_to3fr1vo1");
		
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			// Disposes the views before releasing the shared media player.
			@Override public void onScreenDestroy() {disposeAll(); ResourceUtil.releaseMediaPlayer();}
		});
	}
	
	public void alphaAnimation() {
		
		// Each animName id must name a RelativeLayout whose child 0 is an ImageView.
		final RelativeLayout tempLayout = (RelativeLayout)rootContainer.findViewById(animName[animCount]);				
		final ImageView imageView = (ImageView)tempLayout.getChildAt(0);
		
		AlphaAnimation alpha = new AlphaAnimation(0f, 1f);
		alpha.setStartOffset(animStartOff[animCount]);
		alpha.setRepeatMode(Animation.REVERSE);
		// REVERSE with one repeat plays the fade-in over 500 ms and then the fade-out over 500 ms.
		alpha.setRepeatCount(1);
		alpha.setDuration(500l);
		
		alpha.setAnimationListener(new Animation.AnimationListener() {
			
			@Override public void onAnimationStart(Animation animation) {imageView.setVisibility(View.VISIBLE);}
			
			// Setting the offset to 0 keeps the reverse pass from waiting again.
			@Override public void onAnimationRepeat(Animation animation) {alpha.setStartOffset(0);}
			
			@Override public void onAnimationEnd(Animation animation) {imageView.setVisibility(View.INVISIBLE);
				// animCount was already incremented when the animation started, so this check sees
				// the next index. After the third image, 3 < 3 fails and the chain stops.
				if(animCount < animName.length) alphaAnimation();
			}
		});
		
		imageView.startAnimation(alpha);
		
		animCount++;
	}
		
	public void playAudio(String resName){ResourceUtil.playAudio(resName);}
	public void setAudioHandler(final String audioName){
		// Any clip still playing is released before the new one is queued.
		ResourceUtil.releaseMediaPlayer();
		
		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				playAudio(audioName);
			}
		}, 800);
	}
}
