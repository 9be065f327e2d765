/*
 * Builds a timed underwater scene inside a RelativeLayout. The constructor inflates the layout,
 * gives each fish and scenery view its bitmap, and starts looping horizontal slides. It then
 * queues a sequence on handlerLeft: at 4.5 s the pollution layer fades in, at 11 s the second sea
 * bottom fades in and every swimming fish is stopped and hidden, and at 12 s deadFish fades in ten
 * other fish. Narration is queued separately on handler 800 ms after construction. The screen
 * destroy listener removes both handlers' pending work, releases the media player and nulls the
 * animation fields, and the timed fish step checks those fields before using them.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l18.t02.sc02;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends RelativeLayout {

	public RelativeLayout rootContainer, backImage;
	public LayoutInflater mInflater;
	public ImageView seaWater, seaBottom, seaBottoms, ship, waterPollution,
			waterPollutionCover;
	public ImageView fish1, fish2, fish3, fish4, fish5, fish6, fish7, fish8, fish9;
	public ImageView fish10, fish11, fish12, fish13, fish14, fish15, fish16, fish17;
	public ImageView fish18, fish19, fish20, stick;
	public TranslateAnimation fishAnim1, fishAnim2, fishAnim3, fishAnim4, fishAnim5, fishAnim10;
	public TranslateAnimation fishAnim6, fishAnim7, fishAnim8, fishAnim9;
	public Bitmap fishImg1, fishImg2, fishImg3;
	public AlphaAnimation alpha;
	public TextView treatmentPlant, groundWater, riverWater, waterTaps, waterPipes;
	/**
	 * Carries the scene's timed steps; it is set to null on screen destroy, so it is checked
	 * before use there.
	 */
	public Handler handlerLeft;
	public RelativeLayout.LayoutParams params;
	/**
	 * Used only for the delayed narration runnable held in audioThread.
	 */
	public Handler handler = new Handler();
	/**
	 * Kept as a field so that a later setAudioHandler call or screen destroy can remove it before
	 * it runs.
	 */
	public Runnable audioThread = null;
	public Context context;

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public CustomView(Context context) {
		super(context);
        this.context = context;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l18_t02_sc02, null);
		addView(rootContainer);
		// Only queues playback 800 ms ahead, so it is safe to call before the views below are
		// bound.
		setAudioHandler("cbse_g08_s02_l18_t02_f02");

		fish1 = (ImageView) rootContainer.findViewById(R.id.fish1);
		fish2 = (ImageView) rootContainer.findViewById(R.id.fish2);
		fish3 = (ImageView) rootContainer.findViewById(R.id.fish3);
		fish4 = (ImageView) rootContainer.findViewById(R.id.fish4);
		fish5 = (ImageView) rootContainer.findViewById(R.id.fish5);
		fish6 = (ImageView) rootContainer.findViewById(R.id.fish6);
		fish7 = (ImageView) rootContainer.findViewById(R.id.fish7);
		fish8 = (ImageView) rootContainer.findViewById(R.id.fish8);
		fish9 = (ImageView) rootContainer.findViewById(R.id.fish9);
		fish10 = (ImageView) rootContainer.findViewById(R.id.fish10);
		fish11 = (ImageView) rootContainer.findViewById(R.id.fish11);
		fish12 = (ImageView) rootContainer.findViewById(R.id.fish12);
		fish13 = (ImageView) rootContainer.findViewById(R.id.fish13);
		fish14 = (ImageView) rootContainer.findViewById(R.id.fish14);
		fish15 = (ImageView) rootContainer.findViewById(R.id.fish15);
		fish16 = (ImageView) rootContainer.findViewById(R.id.fish16);
		fish17 = (ImageView) rootContainer.findViewById(R.id.fish17);
		fish18 = (ImageView) rootContainer.findViewById(R.id.fish18);
		fish19 = (ImageView) rootContainer.findViewById(R.id.fish19);
		fish20 = (ImageView) rootContainer.findViewById(R.id.fish20);

		// fish1 to fish5 show the same image, but each gets its own drawable instance.
		ResourceUtil.setBackgroundCompat(
				fish1,
				new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("t2_07_02")));
		ResourceUtil.setBackgroundCompat(
				fish2,
				new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("t2_07_02")));
		ResourceUtil.setBackgroundCompat(
				fish3,
				new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("t2_07_02")));
		ResourceUtil.setBackgroundCompat(
				fish4,
				new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("t2_07_02")));
		ResourceUtil.setBackgroundCompat(
				fish5,
				new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("t2_07_02")));

		ResourceUtil.setBackgroundCompat(
				fish6,
				new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("t2_07_04")));
		ResourceUtil.setBackgroundCompat(
				fish7,
				new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("t2_07_04")));
		ResourceUtil.setBackgroundCompat(
				fish8,
				new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("t2_07_04")));

		// Only fishImg1 is used below; it is mirrored by flip for the two fish that share one
		// drawable.
		fishImg1 = ResourceUtil.getPngBitmap("t2_07_03");
		fishImg2 = ResourceUtil.getPngBitmap("t2_07_03");
		fishImg3 = ResourceUtil.getPngBitmap("t2_07_03");

		// both fish share one mirrored drawable
		BitmapDrawable drawable = new BitmapDrawable(getResources(), flip(fishImg1));
		ResourceUtil.setBackgroundCompat(fish9, drawable);
		ResourceUtil.setBackgroundCompat(fish10, drawable);

		backImage = (RelativeLayout) rootContainer
				.findViewById(R.id.backgroundImage);

		ResourceUtil.setBackgroundCompat(
				backImage,
				new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("t2_02_03")));
		seaWater = (ImageView) rootContainer.findViewById(R.id.seaWater);

		ResourceUtil.setBackgroundCompat(
				seaWater,
				new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("t2_02_04")));
		seaBottom = (ImageView) rootContainer.findViewById(R.id.seaBottoms);
		seaBottoms = (ImageView) rootContainer.findViewById(R.id.seaBottom);

		ResourceUtil.setBackgroundCompat(
				seaBottom,
				new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("t2_02_01")));
		ship = (ImageView) rootContainer.findViewById(R.id.ship);

		ResourceUtil.setBackgroundCompat(
				ship,
				new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("t2_02_07")));

		waterPollution = (ImageView) rootContainer
				.findViewById(R.id.waterPollution);
		waterPollutionCover = (ImageView) rootContainer
				.findViewById(R.id.waterPollutionCover);

		ResourceUtil.setBackgroundCompat(
				waterPollution,
				new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("t2_02_09")));
		stick = (ImageView) rootContainer.findViewById(R.id.stick);

		ResourceUtil.setBackgroundCompat(
				stick,
				new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("t2_02_08")));

		ResourceUtil.setBackgroundCompat(
				seaBottoms,
				new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("t2_02_02")));

		// Slides along X only, relative to the view's own position, from 500 dp right to 1000 dp
		// left. That is 1500 dp over 16000 ms, about 94 dp/s; the other durations give each fish a
		// different speed.
		fishAnim1 = new TranslateAnimation(ResourceUtil.getDpAsPixelX(500),
				ResourceUtil.getDpAsPixelX(-1000), 0, 0);
		fishAnim1.setRepeatCount(1000);
		fishAnim1.setRepeatMode(-1);
		fishAnim1.setDuration(16000);

		fishAnim2 = new TranslateAnimation(ResourceUtil.getDpAsPixelX(500),
				ResourceUtil.getDpAsPixelX(-1000), 0, 0);
		fishAnim2.setRepeatCount(1000);
		fishAnim2.setRepeatMode(-1);
		fishAnim2.setDuration(14000);

		// These two start further right, at 1000 dp, so they cover 2000 dp per run.
		fishAnim6 = new TranslateAnimation(ResourceUtil.getDpAsPixelX(1000),
				ResourceUtil.getDpAsPixelX(-1000), 0, 0);
		fishAnim6.setRepeatCount(1000);
		fishAnim6.setRepeatMode(-1);
		fishAnim6.setDuration(11000);

		fishAnim7 = new TranslateAnimation(ResourceUtil.getDpAsPixelX(1000),
				ResourceUtil.getDpAsPixelX(-1000), 0, 0);
		fishAnim7.setRepeatCount(1000);
		fishAnim7.setRepeatMode(-1);
		fishAnim7.setDuration(12300);

		fishAnim8 = new TranslateAnimation(ResourceUtil.getDpAsPixelX(500),
				ResourceUtil.getDpAsPixelX(-1000), 0, 0);
		fishAnim8.setRepeatCount(1000);
		fishAnim8.setRepeatMode(-1);
		fishAnim8.setDuration(15000);

		fishAnim3 = new TranslateAnimation(ResourceUtil.getDpAsPixelX(500),
				ResourceUtil.getDpAsPixelX(-1000), 0, 0);
		fishAnim3.setRepeatCount(1000);
		fishAnim3.setRepeatMode(-1);
		fishAnim3.setDuration(9000);

		// The -400 to 1000 dp animations move left to right; fish6 to fish8 use them.
		fishAnim4 = new TranslateAnimation(ResourceUtil.getDpAsPixelX(-400),
				ResourceUtil.getDpAsPixelX(1000), 0, 0);
		fishAnim4.setRepeatCount(1000);
		fishAnim4.setRepeatMode(-1);
		fishAnim4.setDuration(14800);

		fishAnim5 = new TranslateAnimation(ResourceUtil.getDpAsPixelX(-400),
				ResourceUtil.getDpAsPixelX(1000), 0, 0);
		fishAnim5.setRepeatCount(1000);
		fishAnim5.setRepeatMode(-1);
		fishAnim5.setDuration(11600);

		fishAnim9 = new TranslateAnimation(ResourceUtil.getDpAsPixelX(-400),
				ResourceUtil.getDpAsPixelX(1000), 0, 0);
		fishAnim9.setRepeatCount(1000);
		fishAnim9.setRepeatMode(-1);
		fishAnim9.setDuration(12000);

		fishAnim10 = new TranslateAnimation(ResourceUtil.getDpAsPixelX(-400),
				ResourceUtil.getDpAsPixelX(1000), 0, 0);
		fishAnim10.setRepeatCount(1000);
		fishAnim10.setRepeatMode(-1);
		fishAnim10.setDuration(10000);

		// The pairing does not follow the numbers: fish4 uses fishAnim6, and fish9 uses fishAnim8.
		// fish10 shares fishAnim2 with fish2, so those two move in step.
		fish1.startAnimation(fishAnim1);
		fish2.startAnimation(fishAnim2);
		fish3.startAnimation(fishAnim3);
		fish4.startAnimation(fishAnim6);
		fish5.startAnimation(fishAnim7);
		fish9.startAnimation(fishAnim8);
		fish10.startAnimation(fishAnim2);

		fish6.startAnimation(fishAnim4);
		fish7.startAnimation(fishAnim5);
		fish8.startAnimation(fishAnim9);

		handlerLeft = new Handler();

		waterPollutionCover.setVisibility(View.INVISIBLE);
		// At 4500 ms the pollution layer fades from 0 to 1 over 10000 ms, so it is fully opaque at
		// 14500 ms.
		handlerLeft.postDelayed(new Runnable() {

			@Override
			public void run() {
				AlphaAnimation animation = ViewHelper.createAlphaAnimation(
						0.0f, 1.0f, 10000);
				waterPollution.setVisibility(View.VISIBLE);
				waterPollution.startAnimation(animation);

			}
		}, 4500);

		// At 11000 ms the second sea bottom fades in over 8000 ms, finishing at 19000 ms.
		handlerLeft.postDelayed(new Runnable() {

			@Override
			public void run() {
				AlphaAnimation animation = ViewHelper.createAlphaAnimation(
						0.0f, 1.0f, 8000);
				seaBottoms.setVisibility(View.VISIBLE);
				seaBottoms.startAnimation(animation);

			}
		}, 11000);

		// This has the same 11000 ms delay as the step above. Runnables posted to one handler with
		// equal delays run in posting order, so the bottom fade starts just before the fish are
		// removed.
		handlerLeft.postDelayed(new Runnable() {

			@Override
			public void run() {

				// onScreenDestroy nulls these fields, so each field is checked before
				// cancelling.
				if (fishAnim1 != null) {
					fishAnim1.cancel();
				}
				if (fishAnim2 != null) {
					fishAnim2.cancel();
				}
				if (fishAnim3 != null) {
					fishAnim3.cancel();
				}
				if (fishAnim4 != null) {
					fishAnim4.cancel();
				}
				if (fishAnim5 != null) {
					fishAnim5.cancel();
				}
				if (fishAnim6 != null) {
					fishAnim6.cancel();
				}
				if (fishAnim7 != null) {
					fishAnim7.cancel();
				}
				if (fishAnim8 != null) {
					fishAnim8.cancel();
				}
				if (fishAnim9 != null) {
					fishAnim9.cancel();
				}
				if (fishAnim10 != null) {
					fishAnim10.cancel();
				}

				// Cancelling only stops the slides; GONE also takes the fish out of the layout.
				fish1.setVisibility(View.GONE);
				fish2.setVisibility(View.GONE);
				fish3.setVisibility(View.GONE);
				fish4.setVisibility(View.GONE);
				fish5.setVisibility(View.GONE);
				fish6.setVisibility(View.GONE);
				fish7.setVisibility(View.GONE);
				fish8.setVisibility(View.GONE);
				fish9.setVisibility(View.GONE);
				fish10.setVisibility(View.GONE);

			}
		}, 11000);

		// One second after the swimming fish vanish, the dead fish appear.
		handlerLeft.postDelayed(new Runnable() {

			@Override
			public void run() {
				deadFish();
			}
		}, 12000);

		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				// Drops the narration if its 800 ms delay has not yet passed.
				handler.removeCallbacks(audioThread);
                if (handlerLeft != null) {
                    // A null token removes every pending timeline step; the null check covers a
                    // repeat call after the field below has been cleared.
                    handlerLeft.removeCallbacksAndMessages(null);
                }
                handlerLeft = null;
                ResourceUtil.releaseMediaPlayer();
                alpha = null;
                // The queued fish step tests each of these fields for null before cancelling it.
                fishAnim1 = null;
                fishAnim2 = null;
                fishAnim3 = null;
                fishAnim4 = null;
                fishAnim5 = null;
                fishAnim6 = null;
                fishAnim7 = null;
                fishAnim8 = null;
                fishAnim9 = null;
                fishAnim10 = null;
			}
		});

		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Makes fish11 to fish20 visible and starts one shared AlphaAnimation on all ten, going 0 to 1
	 * over 2000 ms, so they fade in together. Each of them then gets its own drawable of the same
	 * image.
	 */
	public void deadFish() {
		AlphaAnimation animation = ViewHelper.createAlphaAnimation(0.0f, 1.0f,
				2000);
		fish11.setVisibility(View.VISIBLE);
		fish12.setVisibility(View.VISIBLE);
		fish13.setVisibility(View.VISIBLE);
		fish14.setVisibility(View.VISIBLE);
		fish15.setVisibility(View.VISIBLE);
		fish16.setVisibility(View.VISIBLE);
		fish17.setVisibility(View.VISIBLE);
		fish18.setVisibility(View.VISIBLE);
		fish19.setVisibility(View.VISIBLE);
		fish20.setVisibility(View.VISIBLE);

		fish11.startAnimation(animation);
		fish12.startAnimation(animation);
		fish13.startAnimation(animation);
		fish14.startAnimation(animation);
		fish15.startAnimation(animation);
		fish16.startAnimation(animation);
		fish17.startAnimation(animation);
		fish18.startAnimation(animation);
		fish19.startAnimation(animation);
		fish20.startAnimation(animation);

		ResourceUtil.setBackgroundCompat(
				fish11,
				new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("t2_02_10")));
		ResourceUtil.setBackgroundCompat(
				fish12,
				new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("t2_02_10")));
		ResourceUtil.setBackgroundCompat(
				fish13,
				new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("t2_02_10")));
		ResourceUtil.setBackgroundCompat(
				fish14,
				new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("t2_02_10")));
		ResourceUtil.setBackgroundCompat(
				fish15,
				new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("t2_02_10")));
		ResourceUtil.setBackgroundCompat(
				fish16,
				new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("t2_02_10")));
		ResourceUtil.setBackgroundCompat(
				fish17,
				new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("t2_02_10")));
		ResourceUtil.setBackgroundCompat(
				fish18,
				new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("t2_02_10")));
		ResourceUtil.setBackgroundCompat(
				fish19,
				new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("t2_02_10")));
		ResourceUtil.setBackgroundCompat(
				fish20,
				new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("t2_02_10")));

	}

	/**
	 * Mirrors a bitmap left to right into a new ARGB_8888 bitmap of the same size. scale(-1, 1)
	 * sends x to -x, and the translate by the width brings it back into range: with width 100, a
	 * pixel at x=10 goes to -10 and then to 90. The source bitmap is left unchanged.
	 */
	public Bitmap flip(Bitmap src) {
		Bitmap dst = Bitmap.createBitmap(src.getWidth(), src.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(dst);
		Matrix matrix = new Matrix();
		matrix.setScale(-1, 1);
		matrix.postTranslate(src.getWidth(), 0);
		canvas.drawBitmap(src, matrix, null);
		return dst;
	}

	/**
	 * Playback starts once the player is prepared, and each player releases itself when it
	 * completes.
	 */
	public void playAudio(String audioString) {
		ResourceUtil.playAudio(audioString,
				new MediaPlayer.OnPreparedListener() {

					@Override
					public void onPrepared(MediaPlayer mp) {
						mp.start();
					}
				}, new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.release();
					}
				});
	}

	/**
	 * Uses an ObjectAnimator on a new, unattached ImageView purely as a timer. An 80 ms run with
	 * 100 repeats lasts 101 runs, about 8080 ms, and onAnimationRepeat fires 100 times. On each
	 * repeat the cover's height shrinks by 10 pixels.
	 */
	public void pollutionOfWater() {
		final int width = ResourceUtil.getDpAsPixelX(1000);
		ObjectAnimator anim = ObjectAnimator.ofFloat(new ImageView(context),
				"translationX", 0f, 100f);
		anim.addListener(new Animator.AnimatorListener() {

			// Starts at 300 dp converted to pixels; each repeat subtracts 10 raw pixels, not dp.
			public int j = ResourceUtil.getDpAsPixelX(300);
			public int margin = ResourceUtil.getDpAsPixelX(190);

			@Override
			public void onAnimationStart(Animator arg0) {

			}

			@Override
			public void onAnimationRepeat(Animator arg0) {
				j = j - 10;
				margin = margin + 10;
				// A fresh LayoutParams replaces the cover's existing params, so any rules or
				// margins from the XML layout are dropped. Only the width of 1000 dp and the
				// current height remain.
				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
						width, j);
				waterPollutionCover.setLayoutParams(lp);
				waterPollution.setVisibility(View.VISIBLE);
				String aa = "margin:  " + margin;

			}

			@Override
			public void onAnimationEnd(Animator arg0) {

			}

			@Override
			public void onAnimationCancel(Animator arg0) {

			}
		});

		anim.setDuration(80);
		anim.setRepeatCount(100);
		anim.start();
	}

	/**
	 * Calling this again replaces the earlier narration. The current player is released and any
	 * runnable still waiting is removed before the new one is posted 800 ms ahead.
	 */
	public void setAudioHandler(final String audioString1) {
		ResourceUtil.releaseMediaPlayer();
		handler.removeCallbacks(audioThread);
		
		audioThread = new Runnable() {
			@Override
			public void run() {
				playAudio(audioString1);
			}
		};
		handler.postDelayed(audioThread, 800);
	}

	/**
	 * On each frame it moves every view down from startPos by initialHeight * t while shrinking
	 * its height to initialHeight * (1 - t). For example, startPos 100, initialHeight 200 and t =
	 * 0.5 give y = 200 and height 100. setViewInitialValues must be called before the animation
	 * starts, because views is read on every frame.
	 */
	class CustomAnimation extends Animation {
		public int positions[], distances[], directions[], durations[];
		public int startPos, initialHeight;
		public View views[];

		public CustomAnimation() {
		}

		@Override
		public boolean willChangeBounds() {
			// The height changes on each frame, so the animation reports that it changes bounds.
			return true;
		}

		@Override
		public void applyTransformation(float interpolatedTime, Transformation t) {

			for (int i = 0; i < views.length; i++) {
				int currFrameHeight = (int) (startPos + initialHeight * interpolatedTime);
				views[i].setY(currFrameHeight);
				views[i].getLayoutParams().height = (int) (initialHeight * (1.0f - interpolatedTime));

				ViewHelper.logStringInt("position: ", currFrameHeight);
				// requestLayout is needed for the new height in the layout params to take effect.
				views[i].requestLayout();
				if (interpolatedTime == 1.0f)// hiding initial view to avoid
												// flickering
					views[i].setVisibility(View.GONE);
			}
		}

		/**
		 * Of the fields it sets, only views, startPos and initialHeight come from its arguments.
		 */
		public void setViewInitialValues(View views[], int initialHeight, int startPos) {
			this.positions = positions;
			this.distances = distances;
			this.directions = directions;
			this.durations = durations;
			this.views = views;
			this.startPos = startPos;
			this.initialHeight = initialHeight;
		}
	}

}
