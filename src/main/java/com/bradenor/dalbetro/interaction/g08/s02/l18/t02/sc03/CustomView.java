/*
 * Builds one animated lesson screen: it inflates a layout, sets a PNG bitmap as the background,
 * then reveals the background with a slow zoom-out and slides in three text labels at fixed
 * delays. Narration is queued on its own Handler 800 ms after construction through
 * setAudioHandler, which hands off to playAudio. The visual reveals go through handlerLeft. A
 * screen-destroy listener registered with ResourceUtil cancels both handlers' pending work and
 * releases the media player, so nothing fires after the screen goes away.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l18.t02.sc03;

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
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends RelativeLayout {

	public TextView cleanText,drinkText,waterText;
	public RelativeLayout backImage;

	/**
	 * handler carries only the pending audio runnable. handlerLeft carries every timed reveal and
	 * is set to null on screen destroy.
	 */
	public Handler handler, handlerLeft;
	public Runnable audioThread;
	public LayoutInflater mInflater;
	public Context context;
	public int index = 1;
	public RelativeLayout rootContainer;

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public CustomView(final Context context) {
		super(context);
		this.context = context;
		Animation scale, transAnimUp,transAnimRight,transAnimLeft;
		// Must exist before setAudioHandler runs a few lines below, because that call both removes
		// and posts on it. It binds to the constructing thread's Looper.
		handler = new Handler();
		audioThread = null;

		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, then added as this view's only child.
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l18_t02_sc03, null);
		addView(rootContainer);
		// Audio timing is independent of the visual timeline: this call makes playback start at
		// about 800 ms.
		setAudioHandler("cbse_g08_s02_l18_t02_f03");

		backImage = (RelativeLayout) rootContainer.findViewById(R.id.backgroundImage);
		
		Bitmap back_bitmap = ResourceUtil.getPngBitmap("t2_07_01");
		BitmapDrawable ob = new BitmapDrawable(getResources(), back_bitmap);
		ResourceUtil.setBackgroundCompat(backImage, ob);
		
        cleanText=(TextView)rootContainer.findViewById(R.id.clean);
		drinkText=(TextView)rootContainer.findViewById(R.id.drink);
		waterText=(TextView)rootContainer.findViewById(R.id.water);

		// Shrinks from 1.5x to normal size about the view's centre over 7000 ms. Started at 500
		// ms, it ends at 7500 ms.
		scale = new ScaleAnimation(1.5f, 1, 1.5f, 1,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		scale.setDuration(7000);

		// Offsets are in pixels: the view starts 1000 px left of its resting place and slides back
		// in 300 ms.
		transAnimLeft = new TranslateAnimation(-1000.0f, 0.0f, 0.0f, 0.0f);


		transAnimUp = new TranslateAnimation(0.0f, 0.0f, -1000.0f, 0.0f);
		transAnimRight = new TranslateAnimation(1000.0f, 0.0f, 0.0f, 0.0f);
		transAnimLeft.setDuration(300);
		transAnimUp.setDuration(300);
		transAnimRight.setDuration(300);

		AlphaAnimation alphaAnimationLeft = new AlphaAnimation(0.0f, 1.0f);
		alphaAnimationLeft.setRepeatMode(1000);

		handlerLeft = new Handler();
		// Timeline: background at 500 ms, cleanText from above at 6700, drinkText from the left at
		// 7600, waterText from the right at 8200. Each slide lasts 300 ms, so 6700+300=7000 ends
		// before the next one starts.
		handlerLeft.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				backImage.setVisibility(View.VISIBLE);
				backImage.startAnimation(scale);
			}
		}, 500);
		
		handlerLeft.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				cleanText.setVisibility(View.VISIBLE);
				cleanText.startAnimation(transAnimUp);
			}
		}, 6700);
		
		handlerLeft.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				drinkText.setVisibility(View.VISIBLE);
				drinkText.startAnimation(transAnimLeft);
			}
		}, 7600);
		
		handlerLeft.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				waterText.setVisibility(View.VISIBLE);
				waterText.startAnimation(transAnimRight);
			}
		}, 8200);

		
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				handler.removeCallbacks(audioThread); 
				// The null check matters because this listener itself nulls handlerLeft, so a
				// second destroy call would otherwise throw.
				if (handlerLeft != null) handlerLeft.removeCallbacksAndMessages(null);
				handlerLeft=null;
				ResourceUtil.releaseMediaPlayer();
			}
		});
		
		ResourceUtil.forceGcAndNotify();
	}

	// *************************************************************************************************************
	// *********************************AUDIO
	// Operation*************************************************
	// *************************************************************************************************************

	public void playAudio(String audioName) {
		// Playback starts only once the player reports it is prepared, and the player is released
		// when the clip completes.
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
		// Releases any current player and cancels any queued audio first, so two quick calls play
		// only the later clip, once, 800 ms after the second call.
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
