/*
 * Plays a three-picture scene: each picture fades and scales in on image, then zooms outward on
 * img_next, while narration tracks play in sequence. The constructor inflates the layout, sets the
 * background, prepares and starts the first track, then calls scaleAnimation. scaleAnimation calls
 * itself again from its animation-end listener and advances the shared index i until i reaches
 * pics.length. Track changes run through completion listeners that advance currentTrack, and
 * onDetachedFromWindow releases the player held in mp.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l02.t03.sc07;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import com.badlogic.gdx.Gdx;
import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.io.IOException;

public class CustomView extends RelativeLayout implements MediaPlayer.OnCompletionListener {
	// Main container Layout
	public RelativeLayout mainLayout;
	public ImageView img_body, image,img_next;
	/**
	 * Index of the picture being animated; the end listener in scaleAnimation advances it.
	 */
	public int i =0;
	public MediaPlayer mp;
	public String[] pics = { "t3_07_img_01", "t3_07_img_02", "t3_07_img_03" };
	/**
	 * Width and height in dp for each picture, matched to pics by index.
	 */
	public int[][] size={{626,344},{362,376},{362,376}};
	public int j;
	public String[] audioFileIds = {"cbse_g08_s02_l02_t03_sc07_vo","cbse_g08_s02_l02_t03_sc07a_vo","cbse_g08_s02_l02_t03_sc07b_vo"};
	public int currentTrack = 0;
	
	@SuppressLint("NewApi")
	public CustomView(Context context) {
		super(context);
		
		LayoutInflater layoutInflater = (LayoutInflater) context
			.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mainLayout = (RelativeLayout) layoutInflater.inflate(
			R.layout.cbse_g08_s02_l2_t03_sc07_main, null);
		
		ResourceUtil.setBackgroundCompat(mainLayout, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t01_bg")));
        addView(mainLayout);
        
      	image=(ImageView)mainLayout.findViewById(R.id.imageView1);
      	img_next=(ImageView)mainLayout.findViewById(R.id.imageView2);
		
		ResourceUtil.forceGcAndNotify();

        mp = new MediaPlayer();
		try {
			ResourceUtil.setAudioSource(mp, audioFileIds[currentTrack]);
		} catch (IOException e) {
			e.printStackTrace();
		}

		mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer mediaPlayer) {
				mediaPlayer.start();

			}
		});
		try {
			// prepare() is synchronous, so the constructor waits until the first track is ready;
			// the listener registered above then starts it, and load or prepare errors are only
			// logged.
			mp.prepare();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Move on to the next narration track once the first one ends
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mediaPlayer) {
				// Frees the finished player before playAudio stores a new one in mp; e.g. when
				// track 0 ends, currentTrack becomes 1 and audioFileIds[1] plays.
				mediaPlayer.release();
				currentTrack = currentTrack +1;
				if(currentTrack <=audioFileIds.length)
					playAudio(audioFileIds[currentTrack]);

			}
		});
		
		scaleAnimation();
		
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		mp.release();
		if (currentTrack < 5) {
			currentTrack++;
			MediaPlayer mediaPlayer = new MediaPlayer();
			mediaPlayer.setOnCompletionListener(this);

			try {
				ResourceUtil.setAudioSource(mediaPlayer, audioFileIds[2]);
			} catch (IOException e) {
				e.printStackTrace();
			}

			mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

				@Override
				public void onPrepared(MediaPlayer mp) {
					mp.start();
				}
			});
			try {
				mediaPlayer.prepare();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}

	}
	
	/**
	 * Frees the current player when the view leaves the window; clearing mp keeps this check from
	 * releasing it twice.
	 */
	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if(mp!=null){			
			mp.release();
			mp=null;			
			System.gc();
		}
	}
	

	/**
	 * Builds a new player in mp, so onDetachedFromWindow frees the latest one, and prepares it
	 * synchronously; any exception is logged and the player is released and cleared.
	 */
	public void playAudio(String fileName) {
		try {
			mp = new MediaPlayer();

			ResourceUtil.setAudioSource(mp, fileName);
			mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

				@Override
				public void onPrepared(MediaPlayer mp) {
					Gdx.app.log("swar", "audio"+currentTrack);
					mp.start();

				}
			});
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
					// Only track 1 chains on: currentTrack becomes 2 and audioFileIds[2] plays,
					// and when that one ends the check sees 2 and stops.
					if (currentTrack == 1) {
						currentTrack = currentTrack + 1;
						playAudio(audioFileIds[currentTrack]);
					}

				}
			});

			mp.prepare();

		} catch (Exception e) {
			e.printStackTrace();
			if (mp != null) {
				mp.release();
				mp = null;
				System.gc();
			}

		}

	}
	
	/**
	 * Shows pics[i] centred at its dp size, fading alpha from 0.1 to 1 at once while a
	 * half-to-full scale about its centre starts after a 1000 ms offset. Does nothing once i
	 * reaches pics.length.
	 */
	@SuppressLint("NewApi")
	public void scaleAnimation()
	{
		if(i<pics.length){
			image.setImageBitmap(ResourceUtil.getPngBitmap(pics[i]));
			RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(size[i][0]),ResourceUtil.getPixelsForDpX(size[i][1]));
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			
			image.setLayoutParams(params);
			image.setVisibility(View.VISIBLE);
			ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1.0f,
				0.5f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
				ScaleAnimation.RELATIVE_TO_SELF, 0.5f);

			ObjectAnimator view_img = ObjectAnimator.ofFloat(image, "alpha",
				0.1f, 1.0f);

			// The first picture gets 12000 ms for both fade and scale, later ones 5000 ms.
			if (i == 0) {
				scaleAnimation.setDuration(12000);
				view_img.setDuration(12000);
			}
			else{
				view_img.setDuration(5000);
				scaleAnimation.setDuration(5000);
			}
			scaleAnimation.setStartOffset(1000);
			view_img.start();
			scaleAnimation.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
					image.setVisibility(View.VISIBLE);
				}
				
				@SuppressLint("NewApi")
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				@SuppressLint("NewApi")
				@Override
				public void onAnimationEnd(Animation animation) {
					// Zoom the picture out on the second image view and show the next one
					final ScaleAnimation scale = new ScaleAnimation(1.0f, 4.3f,
							1.0f, 4.3f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
							ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
					scale.setFillAfter(false);
					scale.setDuration(5000);
					
					// img_next takes the finished picture and its size, then zooms it to 4.3 times
					// over 5000 ms; with fill-after off it returns to normal scale afterwards.
					img_next.setImageBitmap(ResourceUtil.getPngBitmap(pics[i]));
					// Java evaluates the width argument first, so both dimensions use the finished
					// picture's size before i moves on to the next picture.
					RelativeLayout.LayoutParams params1=new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(size[i][0]),ResourceUtil.getPixelsForDpX(size[i++][1]));
					
					params1.addRule(RelativeLayout.CENTER_IN_PARENT);
					img_next.setLayoutParams(params1);
					
					img_next.startAnimation(scale);
					
					// After the increment i is 1 or 2 for the first two pictures: img_next fades
					// out during the zoom and image hides. After the third, i is 3, image keeps
					// showing it and the call below starts nothing.
					if(i<=2){
						ViewHelper.playFloatWithDuration(img_next, "alpha", new float[]{1.0f,0.0f}, 5000);
						image.setVisibility(View.GONE);
					}
					else{
						image.setVisibility(View.VISIBLE);
					}
					
					scaleAnimation();

				}
			});
			image.startAnimation(scaleAnimation);
		}
		
	}

}
