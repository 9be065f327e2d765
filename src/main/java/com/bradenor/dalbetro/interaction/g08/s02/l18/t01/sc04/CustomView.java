/*
 * Builds one lesson screen: it inflates a layout, shows a background image that slowly zooms from
 * 1.7x down to normal size, and plays a narration clip after a short delay. Two Handlers drive the
 * timing: one for the audio runnable and one for the background reveal. A listener registered with
 * ResourceUtil cancels pending posts, clears animations and releases audio when the screen is
 * destroyed, so nothing fires on views that are gone.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l18.t01.sc04;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends RelativeLayout{
	
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public RelativeLayout background, information;
	public TextView heading;
	public TextView line1, line2, line3, line4, line5, line6, line7;
	public Context context;
	
	/**
	 * Posts the delayed background reveal; it is set to null on destroy, which is why the destroy
	 * listener checks it before use.
	 */
	public Handler handlerLeft;
	
	public int index = 1;
	
	public Handler handler = new Handler();
	/**
	 * Runnable currently queued on handler to start narration, kept so a later call or the destroy
	 * listener can cancel it.
	 */
	public Runnable audioThread = null;
	
	@SuppressWarnings("deprecation")
	@TargetApi(16)
	public CustomView(Context context) {
		super(context);
		this.context = context;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l18_t01_sc04, null);
        addView(rootContainer);
        setAudioHandler("cbse_g08_s02_l18_t01_f04");
        
                
        background = (RelativeLayout) rootContainer.findViewById(R.id.background);
        information = (RelativeLayout) rootContainer.findViewById(R.id.information);
        heading = (TextView) rootContainer.findViewById(R.id.heading);
        line1 = (TextView) rootContainer.findViewById(R.id.line1);
        
        ResourceUtil.setBackgroundCompat(background, new BitmapDrawable(getResources(), 
				ResourceUtil.getPngBitmap("t1_04_01")));
        
        // Shrinks from 1.7x to 1x about the view's centre over 8.8 s, so the image first appears
        // zoomed in and settles to full size.
        ScaleAnimation scale = new ScaleAnimation(1.7f, 1.0f, 1.7f, 1.0f, Animation.RELATIVE_TO_SELF,
				0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(8800);
        
        handlerLeft = new Handler();
        // The reveal waits 200 ms; the runnable captures this one scale object and starts it once,
        // after making the background visible.
        handlerLeft.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				
				background.setVisibility(View.VISIBLE);
				background.startAnimation(scale);
				
			}
		}, 200);
        
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				handler.removeCallbacks(audioThread);
				if (handlerLeft != null) {
					handlerLeft.removeCallbacksAndMessages(null);
				}
				handlerLeft = null;
				
				heading.clearAnimation();
				line1.clearAnimation();
				background.clearAnimation();
				information.clearAnimation();
				heading.clearAnimation();
				
				ResourceUtil.releaseMediaPlayer();
				
			}
		});
        
        ResourceUtil.forceGcAndNotify();
	}
	
	public void playAudio(final String path) {
		
    	ResourceUtil.playAudio(path, new OnPreparedListener() {
			
			@Override
			public void onPrepared(MediaPlayer mp) {
				mp.start(); 
			}
		}, new OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});
    	
    }

	/**
	 * Only the newest clip stays queued: the previous start is cancelled first, and playback
	 * begins 800 ms after this call.
	 */
	public void setAudioHandler(final String audioName) {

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
