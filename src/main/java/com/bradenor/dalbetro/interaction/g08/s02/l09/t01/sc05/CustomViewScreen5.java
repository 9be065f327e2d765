/*
 * Builds a lesson screen that inflates a layout, sets bitmaps on two image views and uses one
 * Handler to queue two timed jobs: an audio sequence after 200 ms and a text fade after 6000 ms.
 * The fade dims the first text, and when it ends it swaps in the second text and fades it in
 * together with the mother image. Audio clips follow one another through completion listeners
 * passed to ResourceUtil. A destroy listener registered with ResourceUtil releases the player and
 * drops the queued jobs.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t01.sc05;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen5 extends RelativeLayout {

	/**
	 * Length in milliseconds of each fade phase, so the whole sequence ends about 6000 + 2 × 3000
	 * = 12000 ms after construction.
	 */
	public int duration = 3000;
	public final RelativeLayout rootContainer;
	public TextView text1, text2;
	public ImageView imgchild, imgMother;
	public Context context;
	public int i = 0;
	/**
	 * Clip names that playAudio plays in order, indexed by currentTrack.
	 */
	public String[] audioFileIds = {"cbse_g08_s02_l09_t01_sc05_vo1","cbse_g08_s02_l09_t01_sc05_vo2"};
	public int currentTrack = 0;
	public Handler handlerBtn = new Handler();
	public Runnable btnAudio, btnThread;

	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public CustomViewScreen5(Context context) {
		super(context);
		this.context = context;
		LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l09_t01_sc05, null);
		addView(rootContainer);

		text1 = (TextView) this.findViewById(R.id.textSc9);
		text2 = (TextView) this.findViewById(R.id.text2Sc9);

		imgchild = (ImageView) this.findViewById(R.id.imgChild);
		imgMother = (ImageView) ViewHelper.setImageAndFindView("t1_05_02",// asset
																// name
				imgchild,
				this, // parent relative layout
				R.id.imgMother);
		// This bitmap replaces any bitmap the helper call put on the same view.
		imgMother.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_01"));
		// Sets a fixed size from 511 by 546 dp converted to pixels and centres the image in the
		// parent.
		LayoutParams fmParams = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(511*1),
				ResourceUtil.getPixelsForDpX(546*1));
		fmParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		imgMother.setLayoutParams(fmParams);

		btnThread = new Runnable() {
			@Override
			public void run() {
				Animation();
			}
		};

		// The first fade starts 6 seconds after the view is built.
		handlerBtn.postDelayed(btnThread, 6000);

		ResourceUtil.forceGcAndNotify();

		btnAudio = new Runnable() {
			@Override
			public void run() {
				playAudio();
			}
		};

		handlerBtn.postDelayed(btnAudio, 200);

		// Starts playing at once, apart from the btnAudio sequence, and releases the player before
		// it starts the follow-up clip.
		ResourceUtil.playAudio("cbse_g08_s02_l09_t01_sc04_4a", new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				ResourceUtil.releaseMediaPlayer();
				ResourceUtil.playAudio("cbse_g08_s02_l09_t01_sc04_4b");
			}
		});

		// For register and de-register ONDESTROY
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				// Callbacks are removed before the handler is cleared, so queued fade or audio
				// jobs cannot run on a screen that has been torn down.
				ResourceUtil.releaseMediaPlayer();
				handlerBtn.removeCallbacks(btnThread);
				handlerBtn.removeCallbacks(btnAudio);
				handlerBtn = null;
				new Thread(btnThread).interrupt();
				new Thread(btnAudio).interrupt();
				btnThread = null;
				btnAudio = null;
			}
		});

	}

	// Transition animation
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void Animation() {
		ObjectAnimator animSc9 = ObjectAnimator.ofFloat(text1, "alpha", 1, 0.2f);
		animSc9.setDuration(duration);
		animSc9.start();

		animSc9.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationCancel(Animator arg0) {

			}

			@Override
			@TargetApi(Build.VERSION_CODES.HONEYCOMB)
			public void onAnimationEnd(Animator arg0) {

				// Once text1 has dimmed to 0.2 it is hidden, and text2 and the mother image both
				// fade in from 0 to 1.
				imgMother.setVisibility(View.VISIBLE);
				text1.setVisibility(View.GONE);
				text2.setVisibility(View.VISIBLE);

				ObjectAnimator animSc9 = ObjectAnimator.ofFloat(text2, "alpha", 0, 1);
				animSc9.setDuration(duration);
				animSc9.setStartDelay(-100);
				animSc9.start();

				ObjectAnimator animFM = ObjectAnimator.ofFloat(imgMother, "alpha", 0, 1);
				animFM.setDuration(duration);
				animFM.setStartDelay(-100);
				animFM.start();

			}

			@Override
			public void onAnimationRepeat(Animator arg0) {

			}

			@Override
			public void onAnimationStart(Animator arg0) {

			}

		});
	}

	private void playAudio() {

		// Each completion releases the player, advances currentTrack and calls playAudio again
		// while ids remain. With two ids, vo1 plays, then vo2, and then currentTrack reaches 2 and
		// playback stops.
		MediaPlayer.OnCompletionListener listener = new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer arg0) {
				 ResourceUtil.releaseMediaPlayer();
				 currentTrack++;
				 if (currentTrack < audioFileIds.length){
					 playAudio();
				 }
				
			}
		};
		
		ResourceUtil.playAudio(audioFileIds[currentTrack], listener);
		
	}
}
