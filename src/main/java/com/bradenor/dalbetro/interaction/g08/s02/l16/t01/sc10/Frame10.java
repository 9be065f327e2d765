/*
 * Inflates a screen that shows a statement panel on a bitmap background and reveals a Cube view
 * after the panel slides away. The constructor schedules work on two handlers. handler1 starts the
 * audio clip after 800 ms. handlerLeft raises the panel at 500 ms, fades in its title at 2000 ms,
 * raises its text at 3500 ms and drops the panel at 12100 ms. Detaching and the screen-destroy
 * listener both cancel pending work, and detaching also nulls the view references.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l16.t01.sc10;

import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class Frame10 extends LinearLayout implements View.OnFocusChangeListener {

	public TextView law_title,law_desc;
	public AnimatorSet set1, set2, set3, finalSet;
	public ImageButton next;
	public BitmapDrawable bmp;
	public RelativeLayout layout;
	public RelativeLayout topLayout;
	public View paperLayout;
	public ImageView bulb;
	/**
	 * Of these six Cube views, cube is the one the slide-out listener adds to layout.
	 */
	public Cube cube_back, plane_back, mirror, plane_front, cube_front,cube;
	public MediaPlayer mpSound1;
	/**
	 * Set true when a clip started by playAudio finishes.
	 */
	public boolean Active;
	public boolean Seventh;
	public Handler handlerLeft = new Handler();
	/**
	 * Wall-clock milliseconds at which the latest clip began playing.
	 */
	public long soundStart;
	public Context cont;
	public Handler handler1 = new Handler();
	public Runnable audioThread = null;
	public LayoutInflater inflater;

	public Frame10(Context context) {
		super(context);

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		inflater.inflate(R.layout.frame10, this);

		layout = (RelativeLayout) findViewById(R.id.light_layout);
		topLayout = (RelativeLayout) findViewById(R.id.top_layout);

		paperLayout = (RelativeLayout) findViewById(R.id.lawStatement);
		law_title = (TextView) findViewById(R.id.law_title);
		law_desc = (TextView) findViewById(R.id.law_desc);

		bulb = new ImageView(context);

		bmp = new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_10_img_01"));

		paperLayout.setBackgroundDrawable(bmp);

		// These five use raw pixel positions, while cube converts its own from dp; its mode 0
		// equals CUBE_BACK.
		cube_back = new Cube(context, 300, 50, Cube.CUBE_BACK);
		plane_back = new Cube(context, 300, 50, Cube.PLANE_BACK);
		mirror = new Cube(context, 300, 50, Cube.MIRROR);
		plane_front = new Cube(context, 300, 50, Cube.PLANE_FRONT);
		cube_front = new Cube(context, 300, 50, Cube.CUBE_FRONT);
		cube = new Cube(context, ResourceUtil.getDpAsPixelX(450), ResourceUtil.getDpAsPixelX(50), 0);
		plane_front.setPivotX(492);
		plane_front.setPivotY(270);

		setAudioHandler("cbse_g08_s02_l16_t01_f10");
		animateFrame();
		// On screen destruction, drops any clip still waiting on handler1 and releases the shared
		// player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				handler1.removeCallbacks(audioThread);
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Each delay below is counted from this call, not from the step before.
	 */
	private void animateFrame() {
		set1 = new AnimatorSet();

		// Starts 500 dp below and ends in place, and fill-after keeps it there. paperLayout and
		// law_desc each use their own instance.
		final TranslateAnimation transUp = new TranslateAnimation(0, 0,
				ResourceUtil.getDpAsPixelX(500), 0);
		transUp.setDuration(1000);
		transUp.setFillAfter(true);
		final TranslateAnimation transUpDesc = new TranslateAnimation(0, 0,
				ResourceUtil.getDpAsPixelX(500), 0);
		transUpDesc.setDuration(1000);
		transUpDesc.setFillAfter(true);
		final TranslateAnimation transDown = new TranslateAnimation(0, 0, 0,
				ResourceUtil.getDpAsPixelX(500));
		transDown.setDuration(1000);
		transDown.setFillAfter(true);
		final AlphaAnimation alpha = new AlphaAnimation(0f, 1f);
		alpha.setDuration(1000);
		alpha.setFillAfter(true);
		// Replacing the handler puts all four posts on the instance that onDetachedFromWindow
		// later clears.
		handlerLeft = new Handler();
		
		handlerLeft.postDelayed(new Runnable() {

			@Override
			public void run() {
				// These callbacks are removed on detach, before the view fields are nulled. The
				// catch absorbs any exception.
				try {
					paperLayout.setVisibility(VISIBLE);
					paperLayout.startAnimation(transUp);
				} catch (Exception e) {

				}
			}
		}, 500);

		handlerLeft.postDelayed(new Runnable() {

			@Override
			public void run() {
				try {
					law_title.setVisibility(VISIBLE);
					law_title.startAnimation(alpha);
				} catch (Exception e) {

				}
			}
		}, 2000);
		handlerLeft.postDelayed(new Runnable() {

			@Override
			public void run() {
				try {
					law_desc.setVisibility(VISIBLE);
					law_desc.startAnimation(transUpDesc);
				} catch (Exception e) {

				}
			}
		}, 3500);
		

		// The 1000 ms slide-out ends near 13100 ms, when its listener adds cube.
		handlerLeft.postDelayed(new Runnable() {

			@Override
			public void run() {
				try {
					paperLayout.startAnimation(transDown);
				} catch (Exception ex) {
				}
			}
		}, 12100);
		
		transDown.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				layout.addView(cube);
			}
		});
		
	}

	

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Passing null clears every pending runnable and message, so no timed step reaches the
		// fields nulled below.
		handlerLeft.removeCallbacksAndMessages(null);

		// Each animator set is cancelled, stripped of listeners and dropped only when present.
		if(set1!=null){
			set1.cancel();
			set1.removeAllListeners();
			set1 = null;
		}
		if(set2!=null){
			set2.cancel();
			set2.removeAllListeners();
			set2 = null;
		}
		if(set3!=null){
			set3.cancel();
			set3.removeAllListeners();
			set3 = null;
		}
		if(finalSet!=null){
			finalSet.cancel();
			finalSet.removeAllListeners();
			finalSet = null;
		}
		setOnTouchListener(null);
		layout = null;
		topLayout = null;
		next = null;
		paperLayout = null;
		law_title = null;
		law_desc = null;
		bulb = null;
		cube_back = null;
		plane_back = null;
		mirror = null;
		plane_front = null;
		cube_front = null;
		cont = null;
		inflater = null;
		System.gc();
		
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Gaining focus releases mpSound1 if it holds a player; losing focus does nothing.
		if (hasFocus) {
			if (mpSound1 != null) {
				mpSound1.release();
				mpSound1 = null;
			}
			
		}

	}

	/**
	 * Every visible child is placed at the top-left padding corner at its measured size, so
	 * children stack over one another rather than in a line.
	 */
	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		int count = super.getChildCount();
		for (int i = 0; i < count; i++) {

			View child = getChildAt(i);
			if (child.getVisibility() != GONE) {

				int childLeft = this.getPaddingLeft();
				int childTop = this.getPaddingTop();

				child.layout(childLeft, childTop, childLeft
						+ child.getMeasuredWidth(), childTop
						+ child.getMeasuredHeight());

			}

		}

	}

	@Override
	public void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);

	}

	/**
	 * The prepared callback starts playback and records its time; the completion callback releases
	 * that player and sets Active.
	 */
	public void playAudio(String fileName) {
		ResourceUtil.playAudio(fileName, new MediaPlayer.OnPreparedListener() {
			
			@Override
			public void onPrepared(MediaPlayer mp) {
				mp.start();
				soundStart = System.currentTimeMillis();
			}
		}, new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				Active = true;
			}
		});
	}

	/**
	 * Releasing the player and removing the earlier runnable first means repeated calls leave only
	 * the latest clip pending.
	 */
	public void setAudioHandler(final String audioName) {
		ResourceUtil.releaseMediaPlayer();
		handler1.removeCallbacks(audioThread);
		audioThread = new Runnable() {

			@Override
			public void run() {

				playAudio(audioName);

			}

		};
		handler1.postDelayed(audioThread, 800);
	}

}
