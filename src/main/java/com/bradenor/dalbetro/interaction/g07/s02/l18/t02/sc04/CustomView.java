/*
 * Runs a step-by-step screen of six boxes joined by pipes, where gray copies stand in for the
 * parts not yet unlocked, plus a video panel with a close control. Pressing a box swaps in its
 * pressed image. Releasing it plays that box's video, disables every box and shows the close
 * control. The shared step counter goes up only when the released box is the next one in order.
 * Closing the video then swaps the gray copies for the next pipe and box and enables the boxes
 * again. box_1 gets its touch listener only after the intro audio ends, and a screen-destroy
 * listener disposes the views and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l18.t02.sc04;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout implements
		View.OnClickListener {

	public Context ctx;
	/**
	 * Number of steps completed in order, from 0 to 6; read when the video is closed to pick which
	 * pipe and box to reveal.
	 */
	public int step = 0;

	public RelativeLayout rootContainer, videoBottomLayer;
	public TextView box_1, box_2, box_3, box_4, box_5, box_6;
	public TextView pipe_2, pipe_3, pipe_4, pipe_5, pipe_6, pipe_7;
	public TextView box_2_grayCol, box_3_grayCol, box_4_grayCol, box_5_grayCol,
			box_6_grayCol;
	public TextView pipe_2_grayCol, pipe_3_grayCol, pipe_4_grayCol, pipe_5_grayCol,
			pipe_6_grayCol, pipe_7_grayCol;
	public TextView Arrow_Rightside, Arrow_Rightside_grayCol;
	public TextView Cross_videoImage;
	public VideoView video;


	public CustomView(Context context) {
		super(context);
		ctx = context;

		LayoutInflater inflater = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent and then added to this layout, so the findViewById calls in
		// loadContainer can reach its children.
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g07_s02_l18_t2_03, null);
		addView(rootContainer);
		loadContainer();

		// When the screen is destroyed, the views are disposed and the shared media player is
		// released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener(){
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		}) ;
		ResourceUtil.forceGcAndNotify();
	}

	private void loadContainer() {

			videoBottomLayer = (RelativeLayout) findViewById(R.id.videoBottomLayer);

			video = (VideoView) findViewById(R.id.video);

			box_1 = (TextView) findViewById(R.id.box_1);
			box_2 = (TextView) findViewById(R.id.box_2);
			box_3 = (TextView) findViewById(R.id.box_3);
			box_4 = (TextView) findViewById(R.id.box_4);
			box_5 = (TextView) findViewById(R.id.box_5);
			box_6 = (TextView) findViewById(R.id.box_6);

			box_2_grayCol = (TextView) findViewById(R.id.box_2_grayCol);

			box_3_grayCol = (TextView) findViewById(R.id.box_3_grayCol);

			box_4_grayCol = (TextView) findViewById(R.id.box_4_grayCol);
			box_5_grayCol = (TextView) findViewById(R.id.box_5_grayCol);
			box_6_grayCol = (TextView) findViewById(R.id.box_6_grayCol);

			Arrow_Rightside = (TextView) findViewById(R.id.Arrow_Rightside);

			Arrow_Rightside_grayCol = (TextView) findViewById(R.id.Arrow_Rightside_grayCol);
			pipe_3 = (TextView) findViewById(R.id.pipe_3);
			pipe_3_grayCol = (TextView) findViewById(R.id.pipe_3_grayCol);
			pipe_2 = (TextView) findViewById(R.id.pipe_2);
			pipe_2_grayCol = (TextView) findViewById(R.id.pipe_2_grayCol);
			
			pipe_4 = (TextView) findViewById(R.id.pipe_4);
			pipe_4_grayCol = (TextView) findViewById(R.id.pipe_4_grayCol);
			pipe_5 = (TextView) findViewById(R.id.pipe_5);
			pipe_5_grayCol = (TextView) findViewById(R.id.pipe_5_grayCol);
			pipe_6 = (TextView) findViewById(R.id.pipe_6);
			pipe_6_grayCol = (TextView) findViewById(R.id.pipe_6_grayCol);
			pipe_7 = (TextView) findViewById(R.id.pipe_7);
			pipe_7_grayCol = (TextView) findViewById(R.id.pipe_7_grayCol);

			Cross_videoImage = (TextView) findViewById(R.id.Cross_videoImage);

			// The listeners hold no state of their own; every one reads and updates the outer step
			// field, so one instance per view behaves the same as a shared one.
			box_2.setOnTouchListener(new CustomTouchListener());
			box_3.setOnTouchListener(new CustomTouchListener());
			box_4.setOnTouchListener(new CustomTouchListener());
			box_5.setOnTouchListener(new CustomTouchListener());
			box_6.setOnTouchListener(new CustomTouchListener());

			Cross_videoImage.setOnTouchListener(new CustomTouchListener());

			// play the intro audio, then make box_1 touchable
			ResourceUtil.playAudio(
					"cbse_g07_s02_l18_2_3",
					new MediaPlayer.OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer arg0) {
							// Until this runs, box_1 has no listener, so touches on it before the
							// intro audio finishes do nothing here.
							box_1.setOnTouchListener(new CustomTouchListener());
						}
					});
		

	}

	private class CustomTouchListener implements OnTouchListener {
		/**
		 * Each event is compared against every box; actionDownStr and actionUpStr act only on the
		 * view that matches, so one event changes at most one box.
		 */
		public boolean onTouch(View view, MotionEvent motionEvent) {
			switch (motionEvent.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				actionDownStr(view, box_1, "t2_3_sep1b");

				actionDownStr(view, box_2, "t2_3_sep2b");

				actionDownStr(view, box_3, "t2_3_sep3b");

				actionDownStr(view, box_4, "t2_3_sep4b");

				actionDownStr(view, box_5, "t2_3_sep5b");

				actionDownStr(view, box_6, "t2_3_sep6b");

				if (view == Cross_videoImage) {
					actionDownStr(view, Cross_videoImage, "t2_2b09");
				}

				// Returning true claims the gesture so that the matching ACTION_UP is delivered to
				// this listener.
				return true;
			}
			case MotionEvent.ACTION_UP:
				// A box release adds one to step only when it is the next box in order. step counts
				// the steps completed and is never lowered.
				actionUpStr(1, view, box_1, "t2_3_sep1a",
						"cbse_g07_s02_l18_t2_3_step1");

				actionUpStr(2, view, box_2, "t2_3_sep2a",
						"cbse_g07_s02_l18_t2_3_step2");

				actionUpStr(3, view, box_3, "t2_3_sep3a",
						"cbse_g07_s02_l18_t2_3_step3");

				actionUpStr(4, view, box_4, "t2_3_sep4a",
						"cbse_g07_s02_l18_t2_3_step4");

				actionUpStr(5, view, box_5, "t2_3_sep5a",
						"cbse_g07_s02_l18_t2_3_step5");

				actionUpStr(6, view, box_6, "t2_3_sep6a",
						"cbse_g07_s02_l18_t2_3_step6");

				// The close control swaps its own image, then hides the video, its bottom layer
				// and itself.
				if (view == Cross_videoImage) {
					actionDownStr(view, Cross_videoImage, "t2_2b08");
					video.setVisibility(TextView.INVISIBLE);
					videoBottomLayer.setVisibility(TextView.INVISIBLE);
					Cross_videoImage.setVisibility(TextView.INVISIBLE);

					// reveal the next pipe and box for the completed step
					if (step == 1) {
						pipe_2_grayCol.setVisibility(TextView.INVISIBLE);
						box_2_grayCol.setVisibility(TextView.INVISIBLE);
						pipe_2.setVisibility(TextView.VISIBLE);
						box_2.setVisibility(TextView.VISIBLE);

					} else if (step == 2) {
						pipe_3_grayCol.setVisibility(TextView.INVISIBLE);
						box_3_grayCol.setVisibility(TextView.INVISIBLE);
						pipe_3.setVisibility(TextView.VISIBLE);
						box_3.setVisibility(TextView.VISIBLE);
					} else if (step == 3) {
						pipe_4_grayCol.setVisibility(TextView.INVISIBLE);
						box_4_grayCol.setVisibility(TextView.INVISIBLE);
						pipe_4.setVisibility(TextView.VISIBLE);
						box_4.setVisibility(TextView.VISIBLE);

					} else if (step == 4) {
						pipe_5_grayCol.setVisibility(TextView.INVISIBLE);
						box_5_grayCol.setVisibility(TextView.INVISIBLE);
						pipe_5.setVisibility(TextView.VISIBLE);
						box_5.setVisibility(TextView.VISIBLE);
					}

					else if (step == 5) {
						pipe_6_grayCol.setVisibility(TextView.INVISIBLE);
						box_6_grayCol.setVisibility(TextView.INVISIBLE);
						pipe_7_grayCol.setVisibility(TextView.INVISIBLE);
						Arrow_Rightside_grayCol.setVisibility(TextView.INVISIBLE);
						pipe_6.setVisibility(TextView.VISIBLE);
						box_6.setVisibility(TextView.VISIBLE);
						pipe_7.setVisibility(TextView.VISIBLE);
						Arrow_Rightside.setVisibility(TextView.VISIBLE);
					}

					// Undoes the disabling done in actionUpStr, so the boxes respond to touches
					// again once the video is closed.
					box_1.setEnabled(true);
					
					box_2.setEnabled(true);
					box_3.setEnabled(true);
					box_4.setEnabled(true);
					box_5.setEnabled(true);
					box_6.setEnabled(true);

				}
			}
			// ACTION_UP and every other action return false.
			return false;
		}
	}

	/**
	 * Acts only when v is c: loads the named PNG, wraps it in a BitmapDrawable using this view's
	 * resources and sets it as c's background.
	 */
	public void actionDownStr(View v, View c, String new_img) {
		if (v == c) {
			String BgRes = new_img;

			Bitmap bgImage = ResourceUtil.getPngBitmap(BgRes);
			Drawable d = new BitmapDrawable(this.getResources(), bgImage);
			ResourceUtil.setBackgroundCompat(c, d);
		}

	}

	/**
	 * On a match, sets the released image, releases any earlier video player, shows the close
	 * control and the video layer, then plays the box's video.
	 */
	@SuppressWarnings("unused")
	public void actionUpStr(final int index, View v, View c, String new_img,
			String videoToPlay) {

		if (v == c) {
			String BgRes = new_img;
			Bitmap bgImage = ResourceUtil.getPngBitmap(BgRes);

			Drawable d = new BitmapDrawable(this.getResources(), bgImage);
			ResourceUtil.setBackgroundCompat(c, d);
			// Releasing first means a video still loaded from an earlier box is dropped before the
			// new one is started.
			ResourceUtil.releaseVideoPlayer();

			Cross_videoImage.setVisibility(TextView.VISIBLE);
			// Example: with step at 2, releasing box_3 (index 3) makes step 3; releasing box_1 or
			// box_5 instead leaves it at 2, so boxes cannot be completed out of order.
			if (index == step + 1) {
				++step;
			}

			// A disabled view does not pass touches to its OnTouchListener, so the boxes ignore
			// touches while a video plays until the close control enables them again.
			box_1.setEnabled(false);
			
			box_2.setEnabled(false);
			box_3.setEnabled(false);
			box_4.setEnabled(false);
			box_5.setEnabled(false);
			box_6.setEnabled(false);

			videoBottomLayer.setVisibility(TextView.VISIBLE);

			ResourceUtil.playVideo(video, videoToPlay);
			
		}
	}

	/**
	 * Builds alpha, translationY, translationX, scaleX and scaleY animators that share one
	 * duration and start delay; each from/to pair gives a property's start and end (moveX to x,
	 * moveY to y, scale0 to scale1 for X, scale00 to scale11 for Y).
	 */
	public void animSet(String action, View img, final int index, int moveX,
			int x, int moveY, int y, float alpha0, float alpha1, float scale0,
			float scale1, float scale00, float scale11, int duration,
			int timeDelay) {
		ObjectAnimator alpha = ObjectAnimator.ofFloat(img, "alpha", alpha0,
				alpha1).setDuration(duration);
		// The alpha animator is started here directly, while the other four come from
		// ViewHelper.playFloatReturn.
		alpha.setStartDelay(timeDelay);
		alpha.start();

		ObjectAnimator y_rtn = ViewHelper.playFloatReturn(img,
				"translationY", new float[] { moveY, y }, duration, timeDelay);
		ObjectAnimator x_rtn = ViewHelper.playFloatReturn(img,
				"translationX", new float[] { moveX, x }, duration, timeDelay);
		ObjectAnimator scaleX = ViewHelper.playFloatReturn(img,
				"scaleX", new float[] { scale0, scale1 }, duration, timeDelay);

		scaleX.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationCancel(Animator arg0) {
			}

			@Override
			public void onAnimationEnd(Animator arg0) {
				int stop_play = index;
			}

			@Override
			public void onAnimationRepeat(Animator arg0) {
			}

			@Override
			public void onAnimationStart(Animator arg0) {
			}
		});

		ObjectAnimator scaleY = ViewHelper.playFloatReturn(img,
				"scaleY", new float[] { scale00, scale11 }, duration, timeDelay);
		// All five animators are handed to ViewHelper.playTogetherAndShow along with the target
		// view.
		AnimatorSet animSet = new AnimatorSet();
		ViewHelper.playTogetherAndShow(animSet, new Animator[] { alpha, y_rtn,
				x_rtn, scaleX, scaleY }, img, 0);
	}

	@Override
	public void onClick(View v) {
		v.getId();
	}

	
}
