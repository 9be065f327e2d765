/*
 * Builds a lesson screen from an inflated layout that holds one video view and five step buttons.
 * Construction shows the step 1 video, prepares a separate narration track, paints step 1 as the
 * active button and gives every button a click handler. Each click plays a click sound, loads that
 * step's video and repaints all five buttons so that only the clicked one has the active colour.
 * This view is the video view's prepared listener and starts playback whenever a source is ready.
 * Detaching the view releases the narration player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t02.sc05;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.io.IOException;

public class CustomView extends RelativeLayout implements
        MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {

	/**
	 * Kept so the constructor can look up the layout inflater service.
	 */
	public final Context ctx;
	
	public VideoView videoView;
	public Button step1Button;
	public Button step2Button;
	public Button step3Button;
	public Button step4Button;
	public Button step5Button;
	
	public RelativeLayout rootContainer;
	public MediaPlayer mediaPlayer;
	
	/**
	 * Set to this view as the first step of the constructor.
	 */
	public CustomView cusView;
	
	public CustomView(Context context) {
		super(context);
		ctx = context;
		cusView = this;
		
		LayoutInflater mInflater = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a null parent means the root's XML layout params are not applied here;
		// the result is attached to this view by the addView call below.
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l11_t02_sc05_main, null);

		step1Button = (Button) rootContainer.findViewById(R.id.step1Btn);
		step2Button = (Button) rootContainer.findViewById(R.id.step2Btn);
		step3Button = (Button) rootContainer.findViewById(R.id.step3Btn);
		step4Button = (Button) rootContainer.findViewById(R.id.step4Btn);
		step5Button = (Button) rootContainer.findViewById(R.id.step5Btn);
		videoView = (VideoView) rootContainer.findViewById(R.id.videoPlayer);
		// Registered before the first playVideo call below, so the first preparation already
		// reaches onPrepared and onCompletion.
		videoView.setOnPreparedListener(this);
		videoView.setOnCompletionListener(this);
		videoView.setKeepScreenOn(true);
		
		addView(rootContainer);

		// Step 1 is the starting video, which matches the active colour given to step 1's button
		// further down.
		ResourceUtil.playVideo(videoView,
				"cbse_g08_s02_l11_t02_sc05_step1");
		// Narration plays on its own player, separate from the video. prepare() is synchronous,
		// and an IOException is only printed, so construction carries on even if the audio failed
		// to load.
		mediaPlayer = new MediaPlayer();
		try {
			ResourceUtil.setAudioSource(mediaPlayer,
					"cbse_g08_s02_l11_t02_sc05");
			mediaPlayer.prepare();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Frees the narration player once its track has played to the end.
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {

				mediaPlayer.release();

			}
		});

		mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer mp) {

				mediaPlayer.start();

			}
		});
		videoView.setVisibility(VISIBLE);
		
        // Starting highlight: step 1 gets the active colour and the other buttons keep their
        // layout background until the first click.
        step1Button.setBackgroundColor(Color.argb(255, 75,169,211));
		// Every handler follows the same pattern: its own button gets the active colour and the
		// other four get the inactive colour. Adding or removing a step therefore means editing
		// every handler.
		step1Button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ResourceUtil.playSfxSound();
				ResourceUtil.playVideo(videoView, "cbse_g08_s02_l11_t02_sc05_step1");
				step1Button.setBackgroundColor(Color.argb(255, 75,169,211));
				step2Button.setBackgroundColor(Color.argb(255, 159,153,163));
				step3Button.setBackgroundColor(Color.argb(255, 159,153,163));
				step4Button.setBackgroundColor(Color.argb(255, 159,153,163));
				step5Button.setBackgroundColor(Color.argb(255, 159,153,163));
			}
		});
		
  
		step2Button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ResourceUtil.playSfxSound();
				ResourceUtil.playVideo(videoView, "cbse_g08_s02_l11_t02_sc05_step2");
				step2Button.setBackgroundColor(Color.argb(255, 75,169,211));
				step1Button.setBackgroundColor(Color.argb(255, 159,153,163));
				step3Button.setBackgroundColor(Color.argb(255, 159,153,163));
				step4Button.setBackgroundColor(Color.argb(255, 159,153,163));
				step5Button.setBackgroundColor(Color.argb(255, 159,153,163));
			}
		});
		
  
		step3Button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ResourceUtil.playSfxSound();
				ResourceUtil.playVideo(videoView, "cbse_g08_s02_l11_t02_sc05_step3");
				step3Button.setBackgroundColor(Color.argb(255, 75,169,211));
				step1Button.setBackgroundColor(Color.argb(255, 159,153,163));
				step2Button.setBackgroundColor(Color.argb(255, 159,153,163));
				step4Button.setBackgroundColor(Color.argb(255, 159,153,163));
				step5Button.setBackgroundColor(Color.argb(255, 159,153,163));
			}
		});
		
  
		step4Button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ResourceUtil.playSfxSound();
				ResourceUtil.playVideo(videoView, "cbse_g08_s02_l11_t02_sc05_step4");
				step4Button.setBackgroundColor(Color.argb(255, 75,169,211));
				step1Button.setBackgroundColor(Color.argb(255, 159,153,163));
				step2Button.setBackgroundColor(Color.argb(255, 159,153,163));
				step3Button.setBackgroundColor(Color.argb(255, 159,153,163));
				step5Button.setBackgroundColor(Color.argb(255, 159,153,163));
			}
		});
		
  
		step5Button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ResourceUtil.playSfxSound();
				ResourceUtil.playVideo(videoView, "cbse_g08_s02_l11_t02_sc05_step5");
				step5Button.setBackgroundColor(Color.argb(255, 75,169,211));
				step1Button.setBackgroundColor(Color.argb(255, 159,153,163));
				step2Button.setBackgroundColor(Color.argb(255, 159,153,163));
				step3Button.setBackgroundColor(Color.argb(255, 159,153,163));
				step4Button.setBackgroundColor(Color.argb(255, 159,153,163));
			}
		});
		
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Called each time the video view reports a prepared source, so each video loaded by a step
	 * button starts on its own.
	 */
	@Override
	public void onPrepared(MediaPlayer mp) {
		videoView.start();
	}

	/**
	 * Empty, so a finished step video is neither replayed nor advanced to the next step.
	 */
	@Override
	public void onCompletion(MediaPlayer mp) {

	}
	
	/**
	 * Setting the field to null after release means a second detach skips the release.
	 */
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
