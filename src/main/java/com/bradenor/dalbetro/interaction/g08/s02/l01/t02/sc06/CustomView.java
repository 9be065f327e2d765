/*
 * Shows a single screen: the constructor inflates its layout into this RelativeLayout, gives the
 * background view a bitmap and a delayed zoom, and queues one narration clip on handler.
 * onDetachedFromWindow cancels that pending clip and releases the shared media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l01.t02.sc06;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends RelativeLayout {

	public Handler				handler				= new Handler();
	public Handler				frameHandler		= new Handler();
	public Runnable				audioThread			= null;
	public Runnable				frameThread			= null;

	public LayoutInflater		mInflater;
	public RelativeLayout		rootContainer;

	public CustomView(final Context context) {
		super(context);

		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l01_t02_sc06, null);
		addView(rootContainer);

		{// bg
			View bg = rootContainer.findViewById(R.id.s2l2t2s6bg);
			Bitmap bmp = ResourceUtil.getPngBitmap("t2_05");
			ResourceUtil.setBackgroundCompat(bg, new BitmapDrawable(context.getResources(), bmp));
			// Scales from 1x to 2x about a pivot at 80% of the background's width and 70% of its
			// height.
			ScaleAnimation scaleAni = new ScaleAnimation(1f, 2f, 1f, 2f, Animation.RELATIVE_TO_SELF, 0.8f, Animation.RELATIVE_TO_SELF, 0.7f);
			scaleAni.setDuration(5000);
			// Waits 6000 ms, grows for 5000 ms, and fill-after keeps the background at double size
			// from 11 s on.
			scaleAni.setStartOffset(6000);
			scaleAni.setFillAfter(true);
			bg.startAnimation(scaleAni);
		}

		ResourceUtil.forceGcAndNotify();
		setAudioHandler("cbse_g08_s02_l01_t03_sc06audio");
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		handler.removeCallbacks(audioThread);
		ResourceUtil.releaseMediaPlayer();
	}

	public void playAudio(final String audio_name) {
		ResourceUtil.playAudio(audio_name);
	}

	public void setAudioHandler(final String audioName) {
		// Releasing the player and removing the previous runnable first makes a later call replace
		// the pending clip rather than add a second one, which plays 800 ms after posting.
		ResourceUtil.releaseMediaPlayer();
		handler.removeCallbacks(audioThread);
		audioThread = new Runnable() {
			public void run() {
				playAudio(audioName);
			}
		};
		handler.postDelayed(audioThread, 800);
	}
}
