/*
 * Builds a timed slideshow screen: it inflates a layout, fills a chain of image views with
 * bitmaps, fades out the first frame's two images and fades in the second frame container. It also
 * plays two voice-over tracks back to back. Audio starts 300 ms after construction through a
 * Handler post, and each track's completion listener releases the player, advances currentTrack
 * and starts the next track until the array runs out. A destroy listener registered with
 * ResourceUtil releases the player and drops the pending post, so audio does not start after the
 * screen has gone.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t01.sc11;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

@SuppressLint("NewApi")
public class CustomViewScreen11 extends DisposableRelativeLayout {

	public final RelativeLayout rootContainer;

	// Audio Files section :>
	public String[] audioFileIds = {
			"cbse_g08_s02_l09_t01_sc11_vo1", "cbse_g08_s02_l09_t01_sc11_vo2",
	};
	/**
	 * Index into audioFileIds of the track being played; playAudio reads it and the completion
	 * listener advances it.
	 */
	public int currentTrack = 0;

	public Context context;
	public RelativeLayout layFrame2;
	public ImageView img1Frame1;
	public ImageView img2Frame1;
	public ImageView img1Frame2;
	public ImageView img2Frame2;
	public ImageView img3Frame2;
	public ImageView im4Frame2;
	/**
	 * Deferred start of playback, kept in a field so the destroy listener can remove it from
	 * handlerBtn.
	 */
	public Runnable btnThread;
	public Handler handlerBtn = new Handler();

	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public CustomViewScreen11(final Context context) {
		super(context);
		this.context = context;

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g08_s02_l09_t01_sc11, null);
		addView(rootContainer);

		// Child index 1 of the inflated root gets the background bitmap, so this depends on the
		// child order in the layout file.
		ResourceUtil.setBackgroundCompat(
				rootContainer.getChildAt(1),
				new BitmapDrawable(getResources(), ResourceUtil
						.getPngBitmap("t1_11_01")));
		
		
		layFrame2 = (RelativeLayout) findViewById(R.id.layFrame2);
		img1Frame1 = (ImageView) findViewById(R.id.imageView1);
		// Each call is passed the view found by the previous call, so the lookups form a chain
		// that ends at im4Frame2.
		img2Frame1 = (ImageView) ViewHelper.setImageAndFindView(
				"t1_11_02", img1Frame1, this, R.id.imageView2);
		img1Frame2 = (ImageView) ViewHelper.setImageAndFindView(
				"t1_11_03", img2Frame1, this, R.id.img1Frame2);
		img2Frame2 = (ImageView) ViewHelper.setImageAndFindView(
				"t1_11_04", img1Frame2, this, R.id.img2Frame2);
		img3Frame2 = (ImageView) ViewHelper.setImageAndFindView(
				"t1_11_05", img2Frame2, this, R.id.img3Frame2);
		im4Frame2 = (ImageView) ViewHelper.setImageAndFindView(
				"t1_11_06", img3Frame2, this, R.id.im4Frame2);

		// The last view in the chain has its bitmap set here, outside the chain.
		im4Frame2.setImageBitmap(ResourceUtil.getPngBitmap("t1_11_07"));

		ViewHelper.playFloatWithDelay(img1Frame1, "alpha", new float[] { 1.0f,
				0.0f }, 9000l, 9000l);
		ViewHelper.playFloatWithDelay(img2Frame1, "alpha", new float[] { 1.0f,
				0.0f }, 9000l, 9000l);

		// The second frame fades from 0 to 1 over 4000 ms after a 9500 ms delay, so it is fully
		// shown about 13.5 s after construction.
		ObjectAnimator alpha = ObjectAnimator.ofFloat(layFrame2, "alpha",
				new float[] { 0.0f, 1.0f });
		alpha.setDuration(4000);
		alpha.setStartDelay(9500);
		alpha.start();

		// Garbage
		ResourceUtil.forceGcAndNotify();
		btnThread = new Runnable() {
			@Override
			public void run() {
				playAudio();
			}
		};

		// Playback begins 300 ms after construction instead of inside the constructor.
		handlerBtn.postDelayed(btnThread, 300);

		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
				// The callback is removed before handlerBtn is set to null, because
				// removeCallbacks needs the handler.
				handlerBtn.removeCallbacks(btnThread);
				handlerBtn = null;
				new Thread(btnThread).interrupt();
				btnThread = null;

			}
		});

	}

	/**
	 * With two ids, this plays track 0; on completion currentTrack becomes 1 and track 1 plays; on
	 * the next completion it becomes 2, fails the length check, and playback stops. currentTrack
	 * must be below audioFileIds.length on entry.
	 */
	private void playAudio() {
		MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				// The finished player is released before the next track is started.
				ResourceUtil.releaseMediaPlayer();

				++currentTrack;
				if (currentTrack < audioFileIds.length) {
					playAudio();
				}
			}
		};
		ResourceUtil.playAudio(audioFileIds[currentTrack], completionListener);
	}

}
