/*
 * Shows a static intro screen: it inflates the layout, gives the root and its first child bitmap
 * backgrounds, attaches the root and plays an opening narration. A destroy listener releases the
 * media player and requests garbage collection. setAudioHandler switches narration: it stops the
 * current player, cancels any clip still waiting to start and schedules the new one 100 ms later.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l02.t02.sc01;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends RelativeLayout {
	public Context context;
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public Handler handler = new Handler();
	public Runnable audioThread = null;
	public Handler audioHandler = new Handler();
	public static boolean childPagePopup;

	@SuppressLint("NewApi")
	public CustomView(Context context) {

		super(context);
		this.context = context;
		mInflater = (LayoutInflater) context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l02_t03_sc01_activity_main, null);
		ResourceUtil.setBackgroundCompat(
				rootContainer,
				new BitmapDrawable(getResources(), ResourceUtil
						.getPngBitmap("t2_01_bg_01")));

		// The layout must have at least one child, because getChildAt(0) receives the second image
		// as its background.
		ResourceUtil.setBackgroundCompat(
				rootContainer.getChildAt(0),
				new BitmapDrawable(context.getResources(), ResourceUtil
						.getPngBitmap("t2_01_img_02")));

		addView(rootContainer);
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {

				ResourceUtil.releaseMediaPlayer();
				System.gc();

			}
		});

		ResourceUtil.forceGcAndNotify();

		// Narration starts only after the view is attached and the destroy listener is in place.
		playAudio("cbse_g08_s02_l02_t02_sc01_audio7");
	}

	public void playAudio(String audio) {// AUDIO METHOD
		ResourceUtil.playAudio(audio);

	}

	/**
	 * Handler to play audio. This handler stops the previous audio if running
	 * and starts the new audio
	 * */
	public void setAudioHandler(final String audioName) {
		ResourceUtil.releaseMediaPlayer();
		// Cancelling the pending runnable means that when several calls come within 100 ms, only
		// the last requested clip plays.
		audioHandler.removeCallbacks(audioThread);
		audioThread = new Runnable() {
			@Override
			public void run() {
				playAudio(audioName);
			}
		};
		// The 100 ms delay gives the player released above time before the new clip starts.
		audioHandler.postDelayed(audioThread, 100);

	}

}
