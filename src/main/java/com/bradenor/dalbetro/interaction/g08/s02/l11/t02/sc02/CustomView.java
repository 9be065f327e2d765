/*
 * Plays the screen's video in a VideoView. When the video completes, it starts the narration audio
 * and fades in a background image that was loaded beforehand. The media player is released when
 * the screen-destroy listener fires.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t02.sc02;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends RelativeLayout {
	public VideoView videoView;
	public final Context ctx;
	public CustomView cusView;
	public RelativeLayout rootContainer;
	public MediaPlayer mediaPlayer;
	public ImageView imageViewBg;

	public CustomView(Context ctx) {
		super(ctx);
		
		this.ctx = ctx;
		cusView = this;
		

		LayoutInflater layoutInflater = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) layoutInflater
				.inflate(
						R.layout.cbse_g08_s02_l11_t02_sc02_main,
						null);
		// The image's bitmap is set now, before the video starts, so it is ready when the
		// completion callback shows it.
		imageViewBg=(ImageView) rootContainer.findViewById(R.id.cycleIV);
		
		ResourceUtil.setBackgroundCompat(imageViewBg,
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02_04")));
		
		videoView = (VideoView) rootContainer.findViewById(R.id.videoPlayer);
		// Keeps the display awake while the video view is on screen.
		videoView.setKeepScreenOn(true);
		// The inflated layout is attached to this view before playback begins.
		addView(rootContainer);

		// After the video ends, play the narration and fade in the image
		ResourceUtil.playVideo(videoView,
				"cbse_g08_s02_l11_t02_sc02", new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						// Any exception from the audio or the animation is caught and printed, so
						// it does not escape the completion callback.
						try {
							ResourceUtil.playAudio("cbse_g08_s02_l11_t02_sc02");
							imageViewBg.setVisibility(View.VISIBLE);
							imageViewBg.startAnimation(AnimationUtils.loadAnimation(ctx, R.anim.fadein));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
		
		videoView.setVisibility(View.VISIBLE);
		
		ResourceUtil.forceGcAndNotify();
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
			}
		});

	}
	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
			System.gc();
		}
	}

}
