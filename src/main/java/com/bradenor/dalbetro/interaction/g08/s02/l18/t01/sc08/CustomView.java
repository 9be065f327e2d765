/*
 * Runs a scripted, timed animation on an inflated layout: arrow images slide down and then up,
 * dashed lines grow and shrink, three circles spin in, one image fades in steps, and a temperature
 * label changes from 20°C to 45°C. The constructor does all setup and queues every step as a
 * delayed runnable on one Handler, with times counted from construction. ray and reflectedRays use
 * an ObjectAnimator's repeat callbacks as a clock to resize the dashed line views. Narration is
 * queued separately through setAudioHandler and playAudio. A screen-destroy listener cancels the
 * queued narration and timed steps and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l18.t01.sc08;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.text.helpers.StringBuilderHelper;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends RelativeLayout {

	/**
	 * Kept so the delayed runnables can load animations and reflectedRays can create image views
	 * after the constructor has returned.
	 */
	public Context context;

	public Thread d = null;
	public Thread d1 = null;
	public int index = 1;
	public int index1 = 0;
	public int mIndex = 0;
	public int mDelay = 100;

	public long soundStart = 0;

	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public RelativeLayout back;
	public ImageView sun, car, carback;
	public ImageView circle1, circle2, circle3;
	public RelativeLayout bar1;
	public ImageView insideTemp, outsideTemp;
	public TextView inside, outside;
	public ImageView line1, line2, line3, line4, line5,line55,line44,line66, line6;

	public RelativeLayout bar2;

	public ImageView arrow1, arrow2, arrow3, arrow4, arrow5, arrow6;
	/**
	 * Final fields, assigned once in the constructor; each repeats 200 times, so a single start
	 * keeps an arrow moving for about 20 minutes.
	 */
	public final TranslateAnimation arrow1Anim, arrow2Anim, arrow3Anim;

	public AlphaAnimation alphaAnim;
	public AlphaAnimation alphaAnim1;
	public AlphaAnimation alphaAnim2;
	/**
	 * Created during construction, so it posts to that thread's looper; it carries only the
	 * narration runnable, apart from the animation-step handler.
	 */
	public Handler handler = new Handler();
	/**
	 * Pending narration runnable, kept so setAudioHandler and the destroy listener can remove it
	 * before it fires.
	 */
	public Runnable audioThread = null;

	public Animation rotate;
	public Animation rotate1;
	public Animation rotate2;
	public ScaleAnimation scaleLeftArrow8;
	/**
	 * Source bitmap for both bars: bar2 shows it as it is, bar1 shows a mirrored copy made by
	 * flip.
	 */
	public Bitmap bar;
	
	
	/**
	 * Inflates the layout, binds and paints the views, builds the shared dashed-line bitmap, then
	 * queues the whole timeline and registers teardown; nothing animates until the posted
	 * runnables fire.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public CustomView(Context context) {
		super(context);
		this.context = context;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflated with a null parent and then added, so the layout_ attributes on the XML root
		// are not applied to it.
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l18_t01_sc08, null);
		addView(rootContainer);

		// Queued first, so narration begins 800 ms after construction, ahead of the first
		// animation step at 1000 ms.
		setAudioHandler("cbse_g08_s02_l18_t01_f08");

		back = (RelativeLayout) rootContainer.findViewById(R.id.background);

		sun = (ImageView) rootContainer.findViewById(R.id.sun);
		car = (ImageView) rootContainer.findViewById(R.id.car);
		carback = (ImageView) rootContainer.findViewById(R.id.carback);

		circle1 = (ImageView) rootContainer.findViewById(R.id.circle1);
		circle2 = (ImageView) rootContainer.findViewById(R.id.circle2);
		circle3 = (ImageView) rootContainer.findViewById(R.id.circle3);

		bar1 = (RelativeLayout) rootContainer.findViewById(R.id.bar1);
		insideTemp = (ImageView) rootContainer.findViewById(R.id.insideTempMax);
		outsideTemp = (ImageView) rootContainer
				.findViewById(R.id.outsideTempMax);
		inside = (TextView) rootContainer.findViewById(R.id.insideTemp);
		outside = (TextView) rootContainer.findViewById(R.id.outsideTemp);

		line1 = (ImageView) rootContainer.findViewById(R.id.line1);
		line2 = (ImageView) rootContainer.findViewById(R.id.line2);
		line3 = (ImageView) rootContainer.findViewById(R.id.line3);

		line4 = (ImageView) rootContainer.findViewById(R.id.line4);
		line5 = (ImageView) rootContainer.findViewById(R.id.line5);
		line55 = (ImageView) rootContainer.findViewById(R.id.line55);
		line44 = (ImageView) rootContainer.findViewById(R.id.line44);
		line66 = (ImageView) rootContainer.findViewById(R.id.line66);
		line6 = (ImageView) rootContainer.findViewById(R.id.line6);

		bar2 = (RelativeLayout) rootContainer.findViewById(R.id.bar2);

		arrow1 = (ImageView) rootContainer.findViewById(R.id.arrow1);
		// All six arrows use the same PNG, but each gets its own BitmapDrawable wrapper.
		ResourceUtil.setBackgroundCompat(arrow1, new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_08_03")));
		arrow2 = (ImageView) rootContainer.findViewById(R.id.arrow2);

		ResourceUtil.setBackgroundCompat(arrow2, new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_08_03")));
		arrow3 = (ImageView) rootContainer.findViewById(R.id.arrow3);
		ResourceUtil.setBackgroundCompat(arrow3, new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_08_03")));
		arrow4 = (ImageView) rootContainer.findViewById(R.id.arrow4);
		ResourceUtil.setBackgroundCompat(arrow4, new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_08_03")));
		arrow5 = (ImageView) rootContainer.findViewById(R.id.arrow5);
		ResourceUtil.setBackgroundCompat(arrow5, new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_08_03")));
		arrow6 = (ImageView) rootContainer.findViewById(R.id.arrow6);
		ResourceUtil.setBackgroundCompat(arrow6, new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_08_03")));

		// Moves from 5 px above its place to 500 px below over 6.2 s; 201 runs in total come to
		// about 21 minutes.
		arrow1Anim = new TranslateAnimation(0, 0, -5, 500);
		arrow1Anim.setRepeatCount(200);
		arrow1Anim.setRepeatMode(-1);
		arrow1Anim.setDuration(6200);
		arrow1Anim.setFillAfter(true);

		// Slides 520 px upward over 6 s; used by two of the reflected arrows.
		arrow2Anim = new TranslateAnimation(0, 0, 00, -520);
		arrow2Anim.setRepeatCount(200);
		arrow2Anim.setRepeatMode(-1);
		arrow2Anim.setDuration(6000);
		arrow2Anim.setFillAfter(true);

		// A short 50 px upward slide, used by the remaining reflected arrow.
		arrow3Anim = new TranslateAnimation(0, 0, 0, -50);
		arrow3Anim.setRepeatCount(200);
		arrow3Anim.setRepeatMode(-1);
		arrow3Anim.setDuration(6000);
		arrow3Anim.setFillAfter(true);

		// Both labels start at 20°C; only the inside one changes later, at 9300 ms.
		inside.setText("Temperature 20°C");
		outside.setText("Temperature 20°C");

		bar = ResourceUtil.getPngBitmap("t1_08_07");

		ResourceUtil.setBackgroundCompat(back, new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_08_01")));
		ResourceUtil.setBackgroundCompat(car, new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_08_04")));
		ResourceUtil.setBackgroundCompat(carback, new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_08_08")));
		ResourceUtil.setBackgroundCompat(sun, new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_08_02")));
		ResourceUtil.setBackgroundCompat(circle1, new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_08_05")));
		ResourceUtil.setBackgroundCompat(circle2, new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_08_05")));
		ResourceUtil.setBackgroundCompat(circle3, new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_08_05")));
		ResourceUtil.setBackgroundCompat(bar2, new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_08_07")));
		// Mirrored so bar1 faces the other way from bar2, though both come from the same PNG.
		Bitmap flippedbar = flip(bar);
		ResourceUtil.setBackgroundCompat(bar1, new BitmapDrawable(getResources(),
				flippedbar));

		
		// An 8×600 bitmap holding one dashed vertical line; its config is copied from a decoded
		// drawable so it matches that image's pixel format.
		drawnline = Bitmap.createBitmap(
				8,
				600,
				BitmapFactory.decodeResource(context.getResources(),
						R.drawable.t2_01_img_02).getConfig());
		canvas = new Canvas(drawnline);

		Paint p1 = new Paint();
		p1.setColor(Color.WHITE);
		p1.setStrokeWidth(9);
		p1.setStyle(Paint.Style.STROKE);
		// 15 px dashes with 5 px gaps, phase 15; the 9 px stroke is centred on x = 0, so only its
		// right half falls inside the 8 px-wide bitmap.
		p1.setPathEffect(new DashPathEffect(new float[] { 15, 5 }, 15));
		canvas.drawLine(0, 0, 0, 600, p1);

		// The same bitmap object backs line1 to line6, so drawing on canvas later would change all
		// six at once.
		line1.setImageBitmap(drawnline);
		line2.setImageBitmap(drawnline);
		line3.setImageBitmap(drawnline);

		drawnline3 = Bitmap.createBitmap(
				400,
				600,
				BitmapFactory.decodeResource(context.getResources(),
						R.drawable.t2_01_img_02).getConfig());
		canvas3 = new Canvas(drawnline3);
		canvas3.drawLine(0, 100, 0, 600, p1);

		transAnimation = new TranslateAnimation(-100, 0, 0, 0);
		transAnimation.setDuration(2000);

		line4.setImageBitmap(drawnline);
		line5.setImageBitmap(drawnline);
		line6.setImageBitmap(drawnline);

		
		
		// Pixel sizes of 290 dp and 4 dp; ray uses this width field for every line it resizes.
		length = ResourceUtil.getDpAsPixelX(290);
		width = ResourceUtil.getDpAsPixelX(4);
		params = new RelativeLayout.LayoutParams(width, length);
		StringBuilderHelper.newBuilderWithString("height   ").append(length).toString();


		handlerLeft = new Handler();

		// Timeline from construction: falling arrows at 1 s, reflected arrows at 4.5 s, circles
		// and fades at 5, 6 and 7 s, the temperature bar at 7.5 s and the new reading at 9.3 s.
		handlerLeft.postDelayed(new Runnable() {

			@Override
			public void run() {
				ray();
			}

		}, 1000);
		handlerLeft.postDelayed(new Runnable() {

			@Override
			public void run() {
				reflectedRays();
			}

		}, 4500);

		handlerLeft.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Each AlphaAnimation lasts 1000 ms and the next one starts as it ends, so
				// carback's opacity runs 0, 0.8, 0.5, then 0.3 across 5 to 8 s.
				alphaAnim = new AlphaAnimation(0.0f, 0.8f);
				alphaAnim.setDuration(1000);
				// Each circle loads its own Animation instance, so the three keep separate
				// timelines.
				rotate = AnimationUtils.loadAnimation(context, R.anim.rotate2);
				circle1.setVisibility(View.VISIBLE);
				circle1.startAnimation(rotate);
				carback.startAnimation(alphaAnim);
			}
		}, 5000);
		handlerLeft.postDelayed(new Runnable() {
			@Override
			public void run() {
				alphaAnim1 = new AlphaAnimation(0.8f, 0.5f);
				alphaAnim1.setDuration(1000);
				rotate1 = AnimationUtils
						.loadAnimation(context, R.anim.rotate2);
				circle2.setVisibility(View.VISIBLE);
				circle2.startAnimation(rotate1);
				carback.setVisibility(View.VISIBLE);
				carback.startAnimation(alphaAnim1);
			}
		}, 6000);
		handlerLeft.postDelayed(new Runnable() {
			@Override
			public void run() {
				alphaAnim2 = new AlphaAnimation(0.5f, 0.3f);
				alphaAnim2.setDuration(1000);
				rotate2 = AnimationUtils
						.loadAnimation(context, R.anim.rotate2);
				circle3.setVisibility(View.VISIBLE);
				circle3.startAnimation(rotate2);
				carback.setVisibility(View.VISIBLE);
				carback.startAnimation(alphaAnim2);
			}
		}, 7000);
		handlerLeft.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Grows insideTemp horizontally from zero width, pivoting on its right edge so it
				// extends leftward; the 500 ms offset means it grows from 8 s to 9 s, and
				// fillAfter holds it at full size.
				scaleLeftArrow8 = new ScaleAnimation(0.0f, 1f, 1f, 1f, Animation.RELATIVE_TO_SELF,1f,
						Animation.RELATIVE_TO_SELF, 1f);
				scaleLeftArrow8.setDuration(1000);
				scaleLeftArrow8.setStartOffset(500);
				scaleLeftArrow8.setFillAfter(true);
				if(scaleLeftArrow8!=null)
				insideTemp.startAnimation(scaleLeftArrow8);
			}
		}, 7500);

		handlerLeft.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Fires after the scale animation ends at 9 s, so the reading changes once the bar
				// is full.
				inside.setText("Temperature 45°C");
			}
		}, 9300);

		// Invisible target for ray's ObjectAnimator; it is assigned after ray was queued, which
		// works only because ray runs at least 1000 ms later on the same looper.
		v = new ImageView(context);

		soundStart = System.currentTimeMillis();
		StringBuilderHelper.newBuilderWithString("sound    ").append(System.currentTimeMillis())
				.toString();
		
		// Every timed step was posted to the first Handler; keeping it as handlerLeft1 lets the
		// destroy listener clear them, while handlerLeft now points at a new, empty Handler.
		handlerLeft1 = handlerLeft;
		handlerLeft = new Handler();
		// On teardown this drops the pending narration and every queued step, calls
		// ResourceUtil.releaseMediaPlayer and clears the stored animation references.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				handler.removeCallbacks(audioThread);
				if (handlerLeft1 != null) {
					handlerLeft1.removeCallbacksAndMessages(null);
				}
				handlerLeft = null;
				ResourceUtil.releaseMediaPlayer();
				if (alphaAnim != null) {
					alphaAnim = null;
				}
				if (alphaAnim1 != null) {
					alphaAnim1 = null;
				}
				if (alphaAnim2 != null) {
					alphaAnim2 = null;
				}
				if (scaleLeftArrow8 != null)
					scaleLeftArrow8 = null;

				if (rotate != null) {
					rotate = null;
				}
				if (rotate1 != null) {
					rotate1 = null;
				}
				if (rotate2 != null) {
					rotate2 = null;
				}
				transAnimation = null;
			}
		});
		ResourceUtil.forceGcAndNotify();
		
	}
	
	/**
	 * Mirrors a bitmap left to right: scaling by -1 sends x to -x, then translating by the width
	 * brings it back into range, so with width 100 a pixel at x = 10 lands at x = 90. The result
	 * is a new ARGB_8888 bitmap of the input's size, and the input is left as it was.
	 */
	public Bitmap flip(Bitmap d) {
		Matrix m = new Matrix();
		m.setScale(-1, 1); // horizontal flip
		m.postTranslate(d.getWidth(), 0);
		Bitmap dst = Bitmap.createBitmap(d.getWidth(), d.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(dst);
		canvas.drawBitmap(d, m, null);
		return dst;
	}

	/**
	 * Hands the clip to ResourceUtil with listeners that start the player once it is prepared and
	 * release it when playback ends.
	 */
	public void playAudio(String audioName) {
		ResourceUtil.playAudio(audioName, new MediaPlayer.OnPreparedListener() {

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
	 * Starts the three falling arrows, then runs a 110 ms ObjectAnimator repeated 100 times purely
	 * as a clock: each repeat grows line1 to line3 by 10 px, reaching 1000 px after about 11 s.
	 */
	public void ray() {
		arrow1.setVisibility(View.VISIBLE);
		arrow1.startAnimation(arrow1Anim);
		arrow2.setVisibility(View.VISIBLE);
		arrow2.startAnimation(arrow1Anim);
		arrow3.setVisibility(View.VISIBLE);
		arrow3.startAnimation(arrow1Anim);

		ObjectAnimator anim = ObjectAnimator.ofFloat(v,
				"translationX", 0, 100);
		anim.addListener(new Animator.AnimatorListener() {
			// Shared by all three lines; only repeat callbacks change it, so the lines stay empty
			// until the first 110 ms cycle ends.
			private int lineHeight = 0;

			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {
				lineHeight = lineHeight + 10;

				line1.setVisibility(View.VISIBLE);
				line2.setVisibility(View.VISIBLE);
				line3.setVisibility(View.VISIBLE);

				// New LayoutParams carry only width and height, so any placement rules these views
				// had from the layout are replaced on each tick.
				line1.setLayoutParams(new RelativeLayout.LayoutParams(width,
						lineHeight));
				line2.setLayoutParams(new RelativeLayout.LayoutParams(width,
						lineHeight));
				line3.setLayoutParams(new RelativeLayout.LayoutParams(width,
						lineHeight));

				line2.invalidate();
				line3.invalidate();
				line1.invalidate();
			}

			@Override
			public void onAnimationEnd(Animator animation) {

			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}
		});

		anim.setDuration(110);
		anim.setRepeatCount(100);

		anim.start();

	}

	/**
	 * Starts the three rising arrows, then ticks every 100 ms for 100 repeats: each tick shrinks
	 * line55 and line66 by 10 px and grows line44 by a net 2 px.
	 */
	public void reflectedRays() {

		arrow5.setVisibility(View.VISIBLE);
		arrow5.startAnimation(arrow2Anim);
		arrow6.setVisibility(View.VISIBLE);
		arrow6.startAnimation(arrow2Anim);
		arrow4.setVisibility(View.VISIBLE);
		arrow4.startAnimation(arrow3Anim);

		// Same 290 dp and 4 dp sizes as in the constructor; the listener below uses this local
		// width.
		int length = ResourceUtil.getDpAsPixelX(290);
		int width = ResourceUtil.getDpAsPixelX(4);
		params = new RelativeLayout.LayoutParams(width, length);

		params2 = new RelativeLayout.LayoutParams(10, 130);

		final ImageView translateTarget = new ImageView(context);

		final ScaleAnimation scaleLeftArrow8 = new ScaleAnimation(0.0f, 1f, 1f,
				1f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF,
				1f);
		scaleLeftArrow8.setDuration(1000);
		scaleLeftArrow8.setStartOffset(500);
		scaleLeftArrow8.setFillAfter(true);

		ObjectAnimator anim = ObjectAnimator.ofFloat(translateTarget,
				"translationX", 0, 100);
		anim.addListener(new Animator.AnimatorListener() {
			private int i = 0;
			// Start heights in pixels from 340, 420 and 48 dp; after 100 ticks line44 ends 200 px
			// taller than it began.
			private int line55Height = ResourceUtil.getDpAsPixelX(340);
			private int line66Height = ResourceUtil.getDpAsPixelX(420);
			private int line44Height = ResourceUtil.getDpAsPixelX(48);
			private int extraAddedPixels = ResourceUtil.getDpAsPixelX(70);

			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {
				// After 100 repeats, line55 and line66 have each shrunk by up to 1000 px from
				// their start heights, never below zero.
				line55Height = Math.max(0, line55Height - 10);
				line66Height = Math.max(0, line66Height - 10);
				// The two steps give a net +2 px per tick, e.g. 48 → 50 → 52.
				line44Height = line44Height - 8;
				line44Height = line44Height + 10;
				extraAddedPixels = extraAddedPixels + 10;


				line55.setLayoutParams(new RelativeLayout.LayoutParams(width,
						line55Height));
				line66.setLayoutParams(new RelativeLayout.LayoutParams(width,
						line66Height));
				line44.setLayoutParams(new RelativeLayout.LayoutParams(width,
						line44Height));

				line4.invalidate();
				line5.invalidate();
				line6.invalidate();

				line4.setVisibility(View.VISIBLE);
				line5.setVisibility(View.VISIBLE);
				line6.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationEnd(Animator animation) {

			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}

		});

		anim.setDuration(100);
		anim.setRepeatCount(100);

		anim.start();

	}

	/**
	 * Releases any current player and removes a still-pending narration run before queuing a new
	 * one, so a repeat call replaces the playback rather than stacking it; playAudio runs 800 ms
	 * later on handler.
	 */
	public void setAudioHandler(final String audioName) {
		ResourceUtil.releaseMediaPlayer();
		handler.removeCallbacks(audioThread);
		audioThread = new Runnable() {
			public void run() {
				playAudio(audioName);
			}
		};
		handler.postDelayed(audioThread, 800);
	}
	public Bitmap drawnline2;
	public ImageView redCircle;
	/**
	 * Holds the Handler that carries every timed step, so the destroy listener can clear them
	 * after handlerLeft has been replaced.
	 */
	public Handler handlerLeft1;
	public int length;
	public int width;
	public RelativeLayout.LayoutParams params;
	public RelativeLayout.LayoutParams params2;
	public Canvas canvas;
	/**
	 * The dashed-line bitmap drawn in the constructor and shown by all six line views.
	 */
	public Bitmap drawnline;
	public Canvas canvas3;
	public Bitmap drawnline3;
	public Canvas canvas2;
	public Handler handlerLeft;

	public TranslateAnimation transAnimation;
	public View v;
}
