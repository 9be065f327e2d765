/*
 * Builds an animated screen in its constructor. It inflates a layout, gives four panels and four
 * images bitmap backgrounds, and queues narration audio on `handler` 800 ms later. It then queues
 * a fixed timeline on `handlerLeft`. First the centre text appears, then the back layer and
 * heading, then four panels slide down. Last, four image-and-caption pairs animate in. A
 * screen-destroy listener clears both handlers, releases the media player and nulls the animation
 * fields; each timed step checks its animation for null before running.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l18.t01.sc11;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * All work happens in the constructor; the other methods only serve the narration audio.
 */
public class CustomView extends RelativeLayout {

	public RelativeLayout rootContainer;
	public RelativeLayout backLayout;
	public RelativeLayout rocketLayout;
	public RelativeLayout treeLayout;
	public RelativeLayout bicycleLayout;
	public RelativeLayout busLayout;
	public RelativeLayout headingLayout;

	public TextView centerText2;
	public TextView rocketText1;
	public TextView busText1;
	public TextView treeText1;
	public TextView cycleText1;

	public ImageView rocketImage;
	public ImageView busImage;
	public ImageView treeImage;
	public ImageView cycleImage;

	/**
	 * Built in code with fill-after, so each view stays at its end position once its animation
	 * finishes.
	 */
	public TranslateAnimation transAnimUp;
	public TranslateAnimation transAnimDown;
	public TranslateAnimation bounceUp1;
	public TranslateAnimation bounceUp2;
	public TranslateAnimation bounceUp3;
	public TranslateAnimation bounceUp4;
	public AlphaAnimation alphaAnim;

	/**
	 * Each panel gets its own instance because an Animation attached to a view keeps its own start
	 * time, so sharing one would tie the panels together.
	 */
	public Animation slidedown1;
	public Animation slidedown2;
	public Animation slidedown3;
	public Animation slidedown4;
	public Animation scaleAnim;

	public Animation bounce;
	public Animation bounce1;
	public Animation bounce2;
	public Animation bounce3;

	public LayoutInflater mInflater;

	public AnimationSet animationSet;
	/**
	 * Stays null; it is handed to `postDelayed` as a Runnable.
	 */
	public Thread startupThread = null;
	public int index = 1;
	/**
	 * A no-argument Handler binds to the Looper of the constructing thread, so the view must be
	 * built on a Looper thread such as the main thread.
	 */
	public Handler handler = new Handler();
	/**
	 * Kept in a field so `setAudioHandler` and the destroy listener can remove this exact pending
	 * post.
	 */
	public Runnable audioThread = null;

	public Context context;

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public CustomView(Context context) {
		super(context);
		this.context = context;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a null parent drops the XML root's layout_ parameters, and `addView` then
		// gives it default ones.
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l18_t01_sc10, null);
		addView(rootContainer);

		final String audioName = "cbse_g08_s02_l18_t01_f10";
		setAudioHandler(audioName);

		scaleAnim = AnimationUtils.loadAnimation(context, R.anim.zoom_in_zero);

		// Moves the view from its layout position to 560 dp above it, with dp converted to pixels
		// by ResourceUtil, over one second.
		transAnimUp = new TranslateAnimation(0f, 0f, 0f, ResourceUtil.getDpAsPixelX(-560));
		transAnimUp.setDuration(1000);
		transAnimUp.setRepeatCount(0);
		ViewHelper.setTranslateInterpolator(transAnimUp);
		transAnimUp.setFillAfter(true);

		// Starts 80 dp above the layout position and lands on it.
		transAnimDown = new TranslateAnimation(0f, 0f, ResourceUtil.getDpAsPixelX(-80), 0f);
		transAnimDown.setDuration(1000);
		transAnimDown.setRepeatCount(0);
		ViewHelper.setTranslateInterpolator(transAnimDown);
		transAnimDown.setFillAfter(true);

		alphaAnim = new AlphaAnimation(0.0f, 1.0f);
		alphaAnim.setDuration(1000);
		alphaAnim.setRepeatCount(0);
		alphaAnim.setInterpolator(new AccelerateDecelerateInterpolator());
		alphaAnim.setFillAfter(true);

		// Caption slide-ins start 100 dp to the left and reach their layout position in 700 ms.
		// There is one per caption, so overlapping runs do not share timing.
		bounceUp1 = new TranslateAnimation(ResourceUtil.getDpAsPixelX(-100), 0f, 0f, 0f);
		bounceUp1.setDuration(700);
		bounceUp1.setRepeatCount(0);
		ViewHelper.setTranslateInterpolator(bounceUp1);
		bounceUp1.setFillAfter(true);

		bounceUp2 = new TranslateAnimation(ResourceUtil.getDpAsPixelX(-100), 0f, 0f, 0f);
		bounceUp2.setDuration(700);
		bounceUp2.setRepeatCount(0);
		ViewHelper.setTranslateInterpolator(bounceUp2);
		bounceUp2.setFillAfter(true);

		bounceUp3 = new TranslateAnimation(ResourceUtil.getDpAsPixelX(-100), 0f, 0f, 0f);
		bounceUp3.setDuration(700);
		bounceUp3.setRepeatCount(0);
		ViewHelper.setTranslateInterpolator(bounceUp3);
		bounceUp3.setFillAfter(true);

		bounceUp4 = new TranslateAnimation(ResourceUtil.getDpAsPixelX(-100), 0f, 0f, 0f);
		bounceUp4.setDuration(700);
		bounceUp4.setRepeatCount(0);
		ViewHelper.setTranslateInterpolator(bounceUp4);
		bounceUp4.setFillAfter(true);

		bounce = AnimationUtils.loadAnimation(context, R.anim.bounce);
		bounce1 = AnimationUtils.loadAnimation(context, R.anim.bounce);
		bounce2 = AnimationUtils.loadAnimation(context, R.anim.bounce);
		bounce3 = AnimationUtils.loadAnimation(context, R.anim.bounce);

		slidedown1 = AnimationUtils.loadAnimation(context, R.anim.slide_down);
		slidedown2 = AnimationUtils.loadAnimation(context, R.anim.slide_down);
		slidedown3 = AnimationUtils.loadAnimation(context, R.anim.slide_down);
		slidedown4 = AnimationUtils.loadAnimation(context, R.anim.slide_down);

		// Every ID must exist in the inflated layout; a missing one leaves a null field, and the
		// timed step that touches it would throw.
		backLayout = (RelativeLayout) rootContainer.findViewById(R.id.firstLayer);
		rocketLayout = (RelativeLayout) rootContainer.findViewById(R.id.rocketLayout);
		treeLayout = (RelativeLayout) rootContainer.findViewById(R.id.treeLayout);
		bicycleLayout = (RelativeLayout) rootContainer.findViewById(R.id.cycleLayout);
		busLayout = (RelativeLayout) rootContainer.findViewById(R.id.busLayout);
		headingLayout = (RelativeLayout) rootContainer.findViewById(R.id.secondLayerHeading);

		centerText2 = (TextView) rootContainer.findViewById(R.id.centerText2);
		rocketText1 = (TextView) rootContainer.findViewById(R.id.rocketText1);
		busText1 = (TextView) rootContainer.findViewById(R.id.busText1);
		treeText1 = (TextView) rootContainer.findViewById(R.id.treeText1);
		cycleText1 = (TextView) rootContainer.findViewById(R.id.cycleText1);

		rocketImage = (ImageView) rootContainer.findViewById(R.id.rocketImage);
		busImage = (ImageView) rootContainer.findViewById(R.id.busImage);
		treeImage = (ImageView) rootContainer.findViewById(R.id.treeImage);
		cycleImage = (ImageView) rootContainer.findViewById(R.id.cycleImage);

		// Panels get bitmaps 01 to 04 and images get 05 to 08, each wrapped in a BitmapDrawable
		// against this view's resources.
		ResourceUtil.setBackgroundCompat(rocketLayout, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_10_01")));
		ResourceUtil.setBackgroundCompat(treeLayout, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_10_02")));
		ResourceUtil.setBackgroundCompat(bicycleLayout, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_10_03")));
		ResourceUtil.setBackgroundCompat(busLayout, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_10_04")));
		
		ResourceUtil.setBackgroundCompat(rocketImage, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_10_05")));
		ResourceUtil.setBackgroundCompat(treeImage, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_10_06")));
		ResourceUtil.setBackgroundCompat(cycleImage, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_10_07")));
		ResourceUtil.setBackgroundCompat(busImage, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_10_08")));

		// Created before any post below; each delay counts from this moment, not from the previous
		// step.
		handlerLeft = new Handler();

		// Timeline steps are 500 ms apart for panels 2500 to 4000. The image pairs then follow at
		// 5600, 7400 (+1800), 8900 (+1500) and 12000 (+3100).
		handlerLeft.postDelayed(new Runnable() {

			@Override
			public void run() {
				if (scaleAnim != null) {
					centerText2.setVisibility(RelativeLayout.VISIBLE);
					// `startAnimation` begins the zoom at once.
					centerText2.startAnimation(scaleAnim);
				}
			}
		}, 500);

		handlerLeft.postDelayed(new Runnable() {

			@Override
			public void run() {
				// The field is nulled by the destroy listener, so a step reached after teardown
				// does nothing instead of animating with a null animation.
				if (transAnimUp != null) {
					backLayout.setVisibility(RelativeLayout.VISIBLE);
					// `setAnimation` does not start immediately; the animation begins on the next
					// draw, which the visibility change just triggered.
					backLayout.setAnimation(transAnimUp);
				}

			}
		}, 1500);

		handlerLeft.postDelayed(new Runnable() {

			@Override
			public void run() {
				if (transAnimDown != null) {
					headingLayout.setVisibility(RelativeLayout.VISIBLE);
					headingLayout.setAnimation(transAnimDown);
				}

			}
		}, 2000);

		handlerLeft.postDelayed(new Runnable() {

			@Override
			public void run() {
				if (slidedown1 != null) {
					rocketLayout.setVisibility(RelativeLayout.VISIBLE);
					rocketLayout.setAnimation(slidedown1);
				}

			}
		}, 2500);

		handlerLeft.postDelayed(new Runnable() {

			@Override
			public void run() {
				if (slidedown2 != null) {
					treeLayout.setVisibility(RelativeLayout.VISIBLE);
					treeLayout.setAnimation(slidedown2);
				}

			}
		}, 3000);

		handlerLeft.postDelayed(new Runnable() {

			@Override
			public void run() {
				if (slidedown3 != null) {
					bicycleLayout.setVisibility(RelativeLayout.VISIBLE);
					bicycleLayout.setAnimation(slidedown3);
				}

			}
		}, 3500);

		handlerLeft.postDelayed(new Runnable() {

			@Override
			public void run() {
				if (slidedown4 != null) {
					busLayout.setVisibility(RelativeLayout.VISIBLE);
					busLayout.setAnimation(slidedown4);
				}

			}
		}, 4000);

		handlerLeft.postDelayed(new Runnable() {

			@Override
			public void run() {
				// Each image bounces while its caption slides in, both in the same step.
				if (bounce != null) {
					rocketImage.setVisibility(RelativeLayout.VISIBLE);
					rocketImage.startAnimation(bounce);
				}
				if (bounceUp1 != null) {
					rocketText1.setVisibility(RelativeLayout.VISIBLE);
					rocketText1.startAnimation(bounceUp1);
				}

			}
		}, 5600);

		handlerLeft.postDelayed(new Runnable() {

			@Override
			public void run() {
				if (bounce1 != null) {
					treeImage.setVisibility(RelativeLayout.VISIBLE);
					treeImage.startAnimation(bounce1);
				}
				if (bounceUp2 != null) {
					treeText1.setVisibility(RelativeLayout.VISIBLE);
					treeText1.startAnimation(bounceUp2);
				}

			}
		}, 7400);

		handlerLeft.postDelayed(new Runnable() {

			@Override
			public void run() {
				if (bounce2 != null) {
					cycleImage.setVisibility(RelativeLayout.VISIBLE);
					cycleImage.startAnimation(bounce2);
				}
				if (bounceUp3 != null) {
					cycleText1.setVisibility(RelativeLayout.VISIBLE);
					cycleText1.startAnimation(bounceUp3);
				}

			}
		}, 8900);

		handlerLeft.postDelayed(new Runnable() {

			@Override
			public void run() {
				if (bounce3 != null) {
					busImage.setVisibility(RelativeLayout.VISIBLE);
					busImage.startAnimation(bounce3);
				}
				if (bounceUp4 != null) {
					busText1.setVisibility(RelativeLayout.VISIBLE);
					busText1.startAnimation(bounceUp4);
				}

			}
		}, 12000);

		// startupThread is never assigned, so this only posts an empty message
		handlerLeft.postDelayed(startupThread, 400);

		// Cancels the pending narration post and every timeline post still queued on handlerLeft.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				// The audio post is removed before the player is released, so a queued `playAudio`
				// cannot open new playback after teardown.
				handler.removeCallbacks(audioThread);
				handlerLeft.removeCallbacksAndMessages(null);
				// Nulled after clearing; no later code in this class reads `handlerLeft`.
				handlerLeft = null;
				ResourceUtil.releaseMediaPlayer();

				// Dropping the animation references makes any step that still runs skip its work
				// through the null checks above.
				animationSet = null;
				scaleAnim = null;
				slidedown1 = null;
				slidedown2 = null;
				slidedown3 = null;
				slidedown4 = null;
				bounce = null;
				bounce1 = null;
				bounce2 = null;
				bounce3 = null;
				transAnimUp = null;
				transAnimDown = null;
				bounceUp1 = null;
				bounceUp2 = null;
				bounceUp3 = null;
				bounceUp4 = null;
				alphaAnim = null;
			}
		});

		// Runs last, after all bitmaps are decoded and every step is queued.
		ResourceUtil.forceGcAndNotify();
	}
	
	
	/**
	 * Playback starts only once the player reports it is prepared. The player releases itself on
	 * completion, and `ResourceUtil.releaseMediaPlayer` covers interrupted playback.
	 */
	public void playAudio(String name) {
		ResourceUtil.playAudio(name, new MediaPlayer.OnPreparedListener() {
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
	 * The current player is released and any earlier pending post cancelled, so only one narration
	 * stays queued. For example, two calls 300 ms apart leave only the second, which plays 1100 ms
	 * after the first call.
	 */
	public void setAudioHandler(final String name) {
		ResourceUtil.releaseMediaPlayer();
		handler.removeCallbacks(audioThread);
		audioThread = new Runnable() {
			@Override
			public void run() {
				playAudio(name);
			}
		};
		handler.postDelayed(audioThread, 800);
	}
	

	/**
	 * Assigned in the constructor, used only for the timeline, and set to null by the destroy
	 * listener.
	 */
	public Handler handlerLeft;

}
