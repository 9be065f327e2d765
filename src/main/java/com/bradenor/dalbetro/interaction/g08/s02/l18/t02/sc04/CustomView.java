/*
 * Builds an animated lesson screen: it inflates a layout, sets a PNG bitmap background, queues
 * narration 800 ms later, and posts a timeline of runnables on handlerLeft. The timeline zooms in
 * the background, slides labels in from different sides, pulses two labels, and brings in the last
 * labels at 18400 ms. Slide runnables share the translate field, and scale runnables use locals. A
 * destroy listener registered with ResourceUtil cancels all pending runnables on both handlers,
 * releases the media player and clears translate.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l18.t02.sc04;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends RelativeLayout {

	public TextView groundWater,treatmentPlant,waterPipes,waterTaps,riverWater;
	public RelativeLayout backImage;
	/**
	 * Reassigned by each slide runnable right before it is started. A view keeps the animation it
	 * was started with, so a later reassignment does not disturb an earlier slide.
	 */
	public TranslateAnimation translate;

	/**
	 * handler holds only the audio runnable. handlerLeft holds all timed reveals and is nulled on
	 * destroy.
	 */
	public Handler handler, handlerLeft;
	public Runnable audioThread;
	public LayoutInflater mInflater;
	public Context context;
	public RelativeLayout rootContainer;

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public CustomView(final Context context) {
		super(context);
		this.context = context;
		
		handler = new Handler();
		audioThread = null;

		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l18_t02_sc04, null);
		addView(rootContainer);

		groundWater=(TextView)rootContainer.findViewById(R.id.ground);
		 treatmentPlant=(TextView)rootContainer.findViewById(R.id.treatment);
		 waterPipes=(TextView)rootContainer.findViewById(R.id.waterpipe);
		 waterTaps=(TextView)rootContainer.findViewById(R.id.watertaps);
		 riverWater=(TextView)rootContainer.findViewById(R.id.river);
		 backImage=(RelativeLayout)rootContainer.findViewById(R.id.backgroundImage);
		
		Bitmap back_bitmap = ResourceUtil.getPngBitmap("t2_04_01");
		BitmapDrawable ob = new BitmapDrawable(getResources(), back_bitmap);
		ResourceUtil.setBackgroundCompat(backImage, ob);

	// Narration begins about 800 ms from here, separately from the visual timeline.
	setAudioHandler("cbse_g08_s02_l18_t02_f04");
		

		
		handlerLeft = new Handler();

		// Background shrinks from 1.2x to normal about its centre over 7000 ms. Started at 200 ms,
		// it finishes at 7200 ms, before the first label at 8100 ms.
		handlerLeft.postDelayed(new Runnable() {

			@Override
			public void run() {
				ScaleAnimation scale = new ScaleAnimation(1.2f, 1f, 1.2f, 1f,
						Animation.RELATIVE_TO_SELF, 0.5f,
						Animation.RELATIVE_TO_SELF, 0.5f);
				scale.setDuration(7000);
				backImage.setVisibility(View.VISIBLE);
				backImage.startAnimation(scale);
				
			}
		}, 200);

		// groundWater slides in from 500 px to the right over 1000 ms, arriving at 9100 ms.
		handlerLeft.postDelayed(new Runnable() {

			@Override
			public void run() {
			
				translate = new TranslateAnimation(500.0f, 0.0f, 0.0f, 0.0f);
				translate.setDuration(1000);
				groundWater.setVisibility(View.VISIBLE);
				groundWater.startAnimation(translate);
			    
			}
		}, 8100);

		handlerLeft.postDelayed(new Runnable() {

			@Override
			public void run() {
			translate = new TranslateAnimation(-500.0f, 0.0f, 0.0f, 0.0f);
			translate.setDuration(1000);
			riverWater.setVisibility(View.VISIBLE);
			riverWater.startAnimation(translate);
			}
		}, 12000);
		
		handlerLeft.postDelayed(new Runnable() {

			@Override
			public void run() {
			
				// The four-argument constructor pivots at the view's top-left corner. Without
				// fillAfter the view snaps back to 1x when the 1000 ms ends at 16200 ms. That is
				// exactly when the next runnable starts a 1.2x-to-1x shrink, so the pair reads as
				// one grow-and-shrink pulse.
				ScaleAnimation scale2 = new ScaleAnimation(1f, 1.2f, 1f, 1.2f);
				
				scale2.setDuration(1000);
				// Both labels start the same animation instance, so they scale in step.
				groundWater.setVisibility(View.VISIBLE);
				groundWater.startAnimation(scale2);
				riverWater.setVisibility(View.VISIBLE);
				riverWater.startAnimation(scale2);
				
			}
		}, 15200);
		
		handlerLeft.postDelayed(new Runnable() {

			@Override
			public void run() {
			ScaleAnimation scale2 = new ScaleAnimation(1.2f, 1f, 1.2f, 1f);
			scale2.setDuration(1000);
			groundWater.setVisibility(View.VISIBLE);
			groundWater.startAnimation(scale2);
			riverWater.setVisibility(View.VISIBLE);
			riverWater.startAnimation(scale2);
				
			}
		}, 16200);
		
		// Handler runs runnables by due time, not posting order, so this one at 15600 ms fires
		// before the 16200 ms shrink posted above it.
		handlerLeft.postDelayed(new Runnable() {

			@Override
			public void run() {
			
				translate = new TranslateAnimation(0.0f, 0.0f, -500.0f, 0.0f);
				translate.setDuration(1000);
				treatmentPlant.setVisibility(View.VISIBLE);
				treatmentPlant.startAnimation(translate);
			   
			}
		}, 15600);
		
		handlerLeft.postDelayed(new Runnable() {

			@Override
			public void run() {
			
				// A shorter 100 px slide from the left. waterTaps follows at 18400 ms from 500 px
				// below, so the timeline ends at 19400 ms.
				translate = new TranslateAnimation(-100.0f, 0.0f, 0.0f, 0.0f);
				translate.setDuration(1000);
				waterPipes.setVisibility(View.VISIBLE);
				waterPipes.startAnimation(translate);
			    
			}
		}, 18000);
		
		handlerLeft.postDelayed(new Runnable() {

			@Override
			public void run() {
				translate = new TranslateAnimation(0.0f, 0.0f, 500.0f, 0.0f);
				translate.setDuration(1000);
				waterTaps.setVisibility(View.VISIBLE);
				waterTaps.startAnimation(translate);
			}
		}, 18400);
		
		
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				handler.removeCallbacks(audioThread);
				// handlerLeft is nulled right after, so the check keeps a repeated destroy call
				// from throwing.
				if (handlerLeft != null) handlerLeft.removeCallbacksAndMessages(null);
				handlerLeft = null;
				ResourceUtil.releaseMediaPlayer();
				translate=null;
			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	// *************************************************************************************************************
	// *********************************AUDIO
	// Operation*************************************************
	// *************************************************************************************************************

	public void playAudio(String audioName) {
		// Playback starts once the player is prepared, and the player is released on completion.
		OnPreparedListener listener = new OnPreparedListener() {
			
			@Override
			public void onPrepared(MediaPlayer mp) {
				mp.start(); 
			}
		};
		
		OnCompletionListener completionListener = new OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		};
		ResourceUtil.playAudio(audioName, listener, completionListener);
	}

	// function to call thread to play the audio file from android assets
	public void setAudioHandler(final String audioName) {
		// Clears any playing clip and any queued audio runnable first, so only the most recent
		// request plays, once, after 800 ms.
		ResourceUtil.releaseMediaPlayer();
		handler.removeCallbacks(audioThread);
		audioThread = new Runnable() {

			@Override
			public void run() {
				playAudio(audioName);
			}
		};
		handler.postDelayed(audioThread, 800);
	}

}
