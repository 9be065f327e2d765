/*
 * Builds a two-column comparison screen, one side for a forest and one for a volcano, that reveals
 * its parts in timed steps while narration plays. The constructor loads bitmaps into image views,
 * looks up the text views and prepares reusable translate and scale animations. It then schedules
 * everything on handlerLeft: a self-reposting step runnable that reveals one group of views every
 * 500 ms from 0.5 s to 4.5 s, then zoom pulses on the two images between 8.5 s and 10 s. Narration
 * is queued separately on handler to start at 800 ms. On screen destroy, the listener cancels both
 * handlers' work, releases audio and drops the animation references.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l18.t01.sc05;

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
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends RelativeLayout {

	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public Context context;

	/**
	 * Holds the step runnable. Although it is a Thread, it is never started; it is only posted to
	 * handlerLeft, and Thread.run forwards to the wrapped Runnable, so each step runs on the
	 * handler's looper thread.
	 */
	public Thread slideThread = null;
	public int index = 1;

	public Handler handler = new Handler();
	public Runnable audioThread = null;

	public ImageView volcanoImage, forestImage, forestFire, volcanoFire;
	public TextView volcanoHeading, forestHeading;
	public RelativeLayout forestBackground, volcanoBackground;
	public RelativeLayout forestImageback, volcanoImageback;
	public TextView sourceTextForest, sourceTextVolcano;
	public TextView yearVolcano, yearForest;
	public TextView monthForest, monthVolcano;
	public TextView descVolcano, descForest;

	public TranslateAnimation transDown, transUp, transup, transRight, transRight1, transDown2, transRight2, transLeft,
			transLeft1, transRight3;

	/**
	 * Queue for every timed visual step; it is nulled on destroy after its callbacks are removed.
	 */
	public Handler handlerLeft;
	public AnimationSet forestImageAnim, headingAnim, headingAnim2, VolcanoHeadingAnim, monthAnim, yearAnim;
	public Animation zoomOut, zoomIn, zoomIn2, zoomOut2;
	public ScaleAnimation scaleAnim;
	public int timeStamp;

	@TargetApi(16)
	public CustomView(Context context) {
		super(context);
		this.context = context;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l18_t01_sc05, null);
		addView(rootContainer);
		setAudioHandler("cbse_g08_s02_l18_t01_f05");

		volcanoImage = (ImageView) rootContainer.findViewById(R.id.volcano);
		forestImage = (ImageView) rootContainer.findViewById(R.id.forest);

		ResourceUtil.setBackgroundCompat(forestImage, new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_05_03")));

		ResourceUtil.setBackgroundCompat(volcanoImage, new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_05_04")));

		forestFire = (ImageView) rootContainer.findViewById(R.id.headingForest);
		ResourceUtil.setBackgroundCompat(forestFire, new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_05_01")));

		volcanoFire = (ImageView) rootContainer.findViewById(R.id.headingVolcano);
		ResourceUtil.setBackgroundCompat(volcanoFire, new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_05_02")));

		volcanoHeading = (TextView) rootContainer.findViewById(R.id.VolcanoText);
		forestHeading = (TextView) rootContainer.findViewById(R.id.forestText);
		sourceTextForest = (TextView) rootContainer.findViewById(R.id.sourceForest);
		sourceTextVolcano = (TextView) rootContainer.findViewById(R.id.sourceVolcano);
		yearVolcano = (TextView) rootContainer.findViewById(R.id.yearVolcano);
		yearForest = (TextView) rootContainer.findViewById(R.id.yearForest);
		monthForest = (TextView) rootContainer.findViewById(R.id.monthForest);
		monthVolcano = (TextView) rootContainer.findViewById(R.id.monthVolcano);
		descVolcano = (TextView) rootContainer.findViewById(R.id.descriptionVolcano);
		descForest = (TextView) rootContainer.findViewById(R.id.descriptionForest);
		forestBackground = (RelativeLayout) rootContainer.findViewById(R.id.forestBackground);
		volcanoBackground = (RelativeLayout) rootContainer.findViewById(R.id.volcanoBackground);
		forestImageback = (RelativeLayout) rootContainer.findViewById(R.id.forestImageBack);
		volcanoImageback = (RelativeLayout) rootContainer.findViewById(R.id.volcanoImageBack);

		handlerLeft = new Handler();
		timeStamp = (int) (System.currentTimeMillis());

		// Translate offsets are in pixels and each animation ends at 0, so views slide from the
		// offset into their laid-out place: the forest panel comes from 500 px above and the
		// volcano panel from 500 px below.
		transDown = new TranslateAnimation(0, 0, -500, 0);
		transUp = new TranslateAnimation(0, 0, 500, 0);
		transDown.setDuration(200);
		transUp.setDuration(200);
		transup = new TranslateAnimation(0, 0, -80, 0);
		transup.setDuration(200);

		transLeft = new TranslateAnimation(-100, 0, 0, 0);
		transLeft1 = new TranslateAnimation(20, 0, 0, 0);

		transLeft.setDuration(200);
		transLeft1.setDuration(300);

		transRight = new TranslateAnimation(100, 0, 0, 0);
		transRight1 = new TranslateAnimation(-20, 0, 0, 0);

		transRight.setDuration(200);
		transRight1.setDuration(300);

		transDown2 = new TranslateAnimation(0, 0, 100, 0);
		transRight2 = new TranslateAnimation(500, 0, 0, 0);
		transRight3 = new TranslateAnimation(-120, 0, 0, 0);

		transDown2.setDuration(200);
		transRight2.setDuration(200);
		transRight3.setDuration(300);

		// AnimationSet(true) runs its children together with a shared interpolator, so their
		// offsets add: headingAnim starts at -100 + 20 = -80 px. transLeft reaches 0 at 200 ms
		// while transLeft1 still has 100 ms of its 20 px to go, so the view overshoots right and
		// then settles.
		headingAnim = new AnimationSet(true);

		headingAnim.addAnimation(transLeft);
		headingAnim.addAnimation(transLeft1);

		// Mirror of headingAnim: it starts at 100 - 20 = 80 px and overshoots to the left before
		// settling.
		headingAnim2 = new AnimationSet(true);

		headingAnim2.addAnimation(transRight);
		headingAnim2.addAnimation(transRight1);

		// Same pattern with larger offsets, starting at 500 - 120 = 380 px to the right.
		yearAnim = new AnimationSet(true);

		yearAnim.addAnimation(transRight2);
		yearAnim.addAnimation(transRight3);

		// With no pivot arguments, the view grows from 0 to full size about its top-left corner.
		scaleAnim = new ScaleAnimation(0f, 1.0f, 0f, 1.0f);

		scaleAnim.setDuration(300);

		// Settles from 1.1x to 1x about the centre; the step runnable captures this local for step
		// 4.
		ScaleAnimation scale = new ScaleAnimation(1.1f, 1.0f, 1.1f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		scale.setDuration(500);

		// All the posts below go to this second instance; Handler() binds it to the looper of the
		// thread running the constructor, so the view changes run there.
		handlerLeft = new Handler();

		// Reveals one group of views every 500 ms, steps 1 to 9
		slideThread = new Thread(new Runnable() {
			@Override
			public void run() {

				// Index 10 is reached after step 9 runs; returning without a repost ends the
				// cycle, so the last call comes 500 ms after step 9.
				if (index > 9) {
					Thread.interrupted();
					return;
				}

				// Step k runs about 500 * k ms after construction: panels at 0.5 s, headings at 1
				// s, image frames at 1.5 s, images at 2 s, sources at 2.5 s, forest date at 3 s
				// and text at 3.5 s, volcano date at 4 s and text at 4.5 s.
				switch (index) {
					case 1:
						forestBackground.setVisibility(View.VISIBLE);
						forestBackground.startAnimation(transDown);
						volcanoBackground.setVisibility(View.VISIBLE);
						volcanoBackground.startAnimation(transUp);
						break;

					case 2:
						forestFire.setVisibility(View.VISIBLE);
						volcanoFire.setVisibility(View.VISIBLE);
						forestFire.startAnimation(headingAnim);
						volcanoFire.startAnimation(headingAnim);
						forestHeading.setVisibility(View.VISIBLE);
						volcanoHeading.setVisibility(View.VISIBLE);
						forestHeading.startAnimation(headingAnim2);
						volcanoHeading.startAnimation(headingAnim2);
						break;

					case 3:
						forestImageback.setVisibility(View.VISIBLE);
						volcanoImageback.setVisibility(View.VISIBLE);
						forestImageback.startAnimation(scaleAnim);
						volcanoImageback.startAnimation(scaleAnim);
						break;

					case 4:
						forestImage.setVisibility(View.VISIBLE);
						volcanoImage.setVisibility(View.VISIBLE);
						forestImage.startAnimation(scale);
						volcanoImage.startAnimation(scale);
						break;

					case 5:
						sourceTextVolcano.setVisibility(View.VISIBLE);
						sourceTextForest.setVisibility(View.VISIBLE);
						sourceTextVolcano.startAnimation(transup);
						sourceTextForest.startAnimation(transup);
						break;

					case 6:
						yearForest.setVisibility(View.VISIBLE);
						yearForest.startAnimation(yearAnim);
						monthForest.setVisibility(View.VISIBLE);
						monthForest.startAnimation(yearAnim);
						break;

					case 7:
						descForest.setVisibility(View.VISIBLE);
						descForest.startAnimation(transDown2);
						break;
					case 8:
						yearVolcano.setVisibility(View.VISIBLE);
						yearVolcano.startAnimation(yearAnim);
						monthVolcano.setVisibility(View.VISIBLE);
						monthVolcano.startAnimation(yearAnim);
						break;

					case 9:
						descVolcano.setVisibility(View.VISIBLE);
						descVolcano.startAnimation(transDown2);
						break;

				}
				// The increment comes before the repost so that the next run handles the next
				// step; the repost reads the field, so the field must still hold this runnable.
				index++;
				handlerLeft.postDelayed(slideThread, 500);

			}

		});

		handlerLeft.postDelayed(slideThread, 500);

		// The zoom pulses begin well after the 4.5 s reveal is done. Each image grows to 1.2x over
		// 500 ms and the following post shrinks it back from 1.2x: the forest at 8.5 s and 9 s,
		// the volcano at 9.5 s and 10 s.
		handlerLeft.postDelayed(new Runnable() {

			@Override
			public void run() {
				ScaleAnimation scale = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f,
						Animation.RELATIVE_TO_SELF, 0.5f);
				ViewHelper.setScaleAnimationDuration(scale, 500L);
				forestImage.startAnimation(scale);

			}
		}, 8500);

		handlerLeft.postDelayed(new Runnable() {

			@Override
			public void run() {
				ScaleAnimation scale = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
						Animation.RELATIVE_TO_SELF, 0.5f);
				ViewHelper.setScaleAnimationDuration(scale, 500L);
				forestImage.startAnimation(scale);

			}
		}, 9000);

		handlerLeft.postDelayed(new Runnable() {

			@Override
			public void run() {
				ScaleAnimation scale = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f,
						Animation.RELATIVE_TO_SELF, 0.5f);
				ViewHelper.setScaleAnimationDuration(scale, 500L);
				volcanoImage.startAnimation(scale);

			}
		}, 9500);

		handlerLeft.postDelayed(new Runnable() {

			@Override
			public void run() {
				ScaleAnimation scale = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
						Animation.RELATIVE_TO_SELF, 0.5f);
				ViewHelper.setScaleAnimationDuration(scale, 500L);
				volcanoImage.startAnimation(scale);

			}
		}, 10000);

		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {

				// Cancels the queued narration start and, with null as the token, every pending
				// step or zoom pulse on handlerLeft, so no runnable touches the views afterwards.
				handler.removeCallbacks(audioThread);
				handlerLeft.removeCallbacksAndMessages(null);

				// Nulls the step runnable and every animation field, so this view no longer refers
				// to them.
				handlerLeft = null;
				slideThread = null;

				ResourceUtil.releaseMediaPlayer();

				zoomIn = null;
				zoomOut = null;
				zoomIn2 = null;
				zoomOut2 = null;

				forestImageAnim = null;
				monthAnim = null;
				yearAnim = null;

				VolcanoHeadingAnim = null;
				headingAnim = null;
				headingAnim2 = null;

				transDown = null;
				transDown2 = null;
				transUp = null;
				transup = null;
				transRight = null;
				transRight2 = null;
				transRight3 = null;
				transRight1 = null;
				transLeft = null;
				transLeft1 = null;

				scaleAnim = null;

			}
		});

		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Starts playback once ResourceUtil reports the clip prepared, and releases that player when
	 * it finishes.
	 */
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
	 * Releases any current player and cancels a queued start before posting a new one, so only the
	 * latest clip is pending; playback begins 800 ms later.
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
