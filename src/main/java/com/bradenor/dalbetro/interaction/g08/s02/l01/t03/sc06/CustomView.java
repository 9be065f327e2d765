/*
 * Builds an animated screen by inflating a layout, setting a background image and sliding a
 * container in from the left in three equal steps. Its first child slides the mirrored way at the
 * same time. The constructor also queues a voice-over and registers a screen-destroy listener that
 * disposes the view's resources and releases the shared media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l01.t03.sc06;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s02.l01.t02.sc02.CustomScrollView;

public class CustomView extends DisposableRelativeLayout {
	public RelativeLayout rootContainer;
	public LayoutInflater mInflater;
	/**
	 * Width is the display width in pixels; gap is a third of it and is the size of each slide
	 * step.
	 */
	public float width, gap;
	public boolean audioFlag = false;
	public CustomScrollView scrollView;
	public boolean flag = true, flagAudio;
	public double scale = 1;
	public int count = 0;
	public int[] animTime = { 0, 4000, 4000 };

	public CustomView(Context context) {
		super(context);
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l01_t03_sc05, null);
		addView(rootContainer);

		width = context.getResources().getDisplayMetrics().widthPixels;
		gap = width / 3.0f;

		ResourceUtil.setBackgroundCompat(rootContainer.findViewById(R.id.t35img1),
				new BitmapDrawable(context.getResources(),
						ResourceUtil.getPngBitmap("t3_05_img_01")));

		RelativeLayout sleaveHolder = (RelativeLayout) rootContainer.findViewById(R.id.container);
		// The holder starts one width to the left and its first child one width to the right of
		// it, so on a 1080 px display the child's screen position is -1080 + 1080 = 0.
		sleaveHolder.setX(-width);
		sleaveHolder.getChildAt(0).setX(width);
		setAnimation(sleaveHolder, -(width - gap));
		count = 0;
		flag = true;
		setAnimation1(sleaveHolder.getChildAt(0), width - gap);
		setAudioHandler("cbse_g08_s02_l01_t02_to3fr5vo1");
		ResourceUtil.forceGcAndNotify();
		
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}
	
	public void playAudio(String name) {
		ResourceUtil.playAudio(name,new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(final MediaPlayer mp) {
				mp.release();
			}
		});
	}

	@SuppressLint("NewApi")
	public void setAnimation(View v, float object) {
		ViewHelper.playFloatWithDelay(v, "x", 
				new float[] {-(2*gap) },
				500, 8000);
		ViewHelper.playFloatWithDelay(v, "x", 
				new float[] {-gap },
				500, 9000);
		ViewHelper.playFloatWithDelay(v, "x",
				new float[] {0},
				500, 10000);
	}

	@SuppressLint("NewApi") 
	public void setAnimation1(View v, float object) {
		ViewHelper.playFloatWithDelay(v, "x", 
				new float[] {2*gap },
				500, 8000);
		ViewHelper.playFloatWithDelay(v, "x", 
				new float[] {gap },
				500, 9000);
		ViewHelper.playFloatWithDelay(v, "x",
				new float[] {0},
				500, 10000);
	}
	
	/**
	 * Releases any current player first, then queues playback of audioName through
	 * postThreadDelayed with a delay of 800.
	 */
	public void setAudioHandler(final String audioName) {
		ResourceUtil.releaseMediaPlayer();
		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				playAudio(audioName);
			}
		}, 800);
	}

}
