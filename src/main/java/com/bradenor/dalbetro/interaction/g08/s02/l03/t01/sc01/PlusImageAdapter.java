/*
 * Runs a ten-row quiz list. In each row, a label card slides aside to reveal two choice buttons;
 * tapping one shows it pressed, shows a right or wrong mark and queues a feedback clip. getView
 * inflates each row once, caches it in items and wires its listeners. A front tap closes the
 * previously opened row through the shared selected array and the x1/x2 resting positions, then
 * opens the tapped row. Choice taps record clickStates and status per position. All audio goes
 * through setAudioHandler, and the constructor registers a screen-destroy hook that disposes
 * msView and releases the player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t01.sc01;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class PlusImageAdapter extends BaseAdapter {

	public Context context;
	/**
	 * right and wrong are the result marks; the Back and BackPressed pairs are the normal and
	 * chosen backgrounds of the two choice buttons.
	 */
	public Drawable right = null, wrong = null, naturalBack = null, syntheticBack = null, naturalBackPressed = null, syntheticBackPressed = null;

	/**
	 * Set to true when a clip finishes playing.
	 */
	public boolean active;
	/**
	 * Position of the row opened last; closeAnimation receives it when a different row is opened.
	 */
	public int prevposition;
	public boolean touch;
	public Runnable audioThread = null;
	public DisposableRelativeLayout msView;
	static class ViewHolder {
		public RelativeLayout back;
		public RelativeLayout front;
		public RelativeLayout natural;
		public RelativeLayout synthetic;
		public ImageView image;
		public TextView  text;

		public ViewHolder() {}
	}


	/**
	 * msView must be assigned before setAudioHandler runs, because the intro clip is posted on
	 * msView.
	 */
	public PlusImageAdapter(
			Context context,
			final DisposableRelativeLayout msView) {
		this.context = context;
		this.msView=msView;

		right = new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t1_01_07"));
		wrong = new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t1_01_08"));
		naturalBack = new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t1_01_03"));
		syntheticBack = new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t1_01_01"));
		naturalBackPressed = new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t1_01_05"));
		syntheticBackPressed = new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t1_01_02"));

		setAudioHandler("cbse_g08_s02_l03_t01_f01");

		// When the screen is torn down, this releases msView's resources and any playing
		// MediaPlayer.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				msView.disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}

	/**
	 * Reverses openAnimation: front moves back by 170dp and back by 190dp. The end handler then
	 * sets absolute X from x1/x2, so it relies on an earlier openAnimation having captured them.
	 */
	public void closeAnimation(
			final ImageView image,
			final RelativeLayout back,
			final RelativeLayout front, 
			final int position) {

		openStates[position] = false;


		String s = "" + position;
		final TranslateAnimation animation = new TranslateAnimation(0,
				ResourceUtil.getDpAsPixelX(190), 0, 0);

		final TranslateAnimation animation1 = new TranslateAnimation(0,
				ResourceUtil.getDpAsPixelX(-170), 0, 0);

		animation1.setDuration(500);
		// fillAfter holds the views at the end offset until the listener clears the animation and
		// sets the real X; otherwise they would jump back for a frame.
		animation1.setFillAfter(true);
		animation.setDuration(500);
		animation.setFillAfter(true);

		// Only one listener is needed: both animations last 500 ms and start together, so one end
		// handler repositions both views.
		animation1.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation arg0) {
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				back.clearAnimation();
				front.clearAnimation();

				// Restore the resting positions captured on the first opening
				back.setX(x2);
				front.setX(x1);

			}
		});
		front.startAnimation(animation1);
		back.startAnimation(animation);
	}

	/**
	 * Ten labels; getCount and the ten-entry status, openStates and clickStates arrays are all
	 * indexed by these positions.
	 */
	public static final String[] texts = { "Nylon Scarf", "Hemp Rope",
			"Car Seat Belt", "Umbrella", "Cotton Shirt",
			"Acrylic Gloves", "Rayon Dress",
			"Polyester Handbag", "Jute Bag", "Woollen Muffler" };

	@Override
	public int getCount() {
		ViewHelper.newBuilderWithString("").append(texts.length).toString();
		return texts.length;
	}

	/*
	 * Caches the rows that have already been inflated, by position.
	 */
	public final View[] items = new View[]{null, null, null, null, null, null, null, null, null, null, null};
	/**
	 * Returns the cached row, or null if that position has not been built yet.
	 */
	@Override
	public Object getItem(int position) {
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Playback starts once the player is prepared; on completion the player is released and active
	 * is set.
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
				active = true;
			}
		});
	}

	/**
	 * Releasing the current player first cuts off a clip still playing, and the new clip starts
	 * 800 ms later on msView.
	 */
	public void setAudioHandler(final String audioName) {
		ResourceUtil.releaseMediaPlayer();
		audioThread = new Runnable() {
			@Override
			public void run() {
				playAudio(audioName);
			}
		};
		msView.postThreadDelayed(audioThread, 800);
	}

	/**
	 * With i = 1 the choice is correct and shows the right mark; with i = 0 it shows the wrong
	 * mark. Any other i changes nothing. Either way, natural is shown pressed and synthetic
	 * normal.
	 */
	public void natural(View natural, View synthetic,
			View image, int i) {
		switch (i) {
		case 0:
			setAudioHandler("cbse_g08_s02_l03_t01_f01a");
			
			ResourceUtil.setBackgroundCompat(natural, naturalBackPressed);
			ResourceUtil.setBackgroundCompat(synthetic, syntheticBack);
			image.setVisibility(View.VISIBLE);
			ResourceUtil.setBackgroundCompat(image, wrong);
			break;
		case 1:
			setAudioHandler("cbse_g08_s02_l03_t01_f01b");
			
			ResourceUtil.setBackgroundCompat(natural, naturalBackPressed);
			ResourceUtil.setBackgroundCompat(synthetic, syntheticBack);
			image.setVisibility(View.VISIBLE);
			ResourceUtil.setBackgroundCompat(image, right);
			break;
		}
	}

	/**
	 * Slot 0 holds the open row's image, slot 1 its back and slot 2 its front. A null slot 0 means
	 * no row has been opened yet.
	 */
	public View selected[] = new View[3];
	public int selectedId = 99999;
	/**
	 * Slides front right by 170dp and back left by 190dp. For a front at X = f, the end handler
	 * sets X to f + px(170).
	 */
	public void openAnimation(final RelativeLayout back,
			final RelativeLayout front, final int position) {
		ViewHelper.logStateValue("check open state", position);
		openStates[position] = true;

		selected[1] = back;
		selected[2] = front;

		final TranslateAnimation animation = new TranslateAnimation(0,
				ResourceUtil.getDpAsPixelX(-190), 0, 0);

		final TranslateAnimation animation1 = new TranslateAnimation(0,
				ResourceUtil.getDpAsPixelX(170), 0, 0);

		animation.setDuration(500);
		animation1.setDuration(500);
		animation.setFillAfter(true);
		animation1.setFillAfter(true);

		animation1.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation arg0) {
				// Capture the resting positions only once
				if (x1 == 999999) {
					x1 = front.getX();
					x2 = back.getX();

					String s = x1 + "  " + x2;
				}
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				String s = ViewHelper.newBuilderWithString("getTranslationX end = ")
						.append(front.getX()).toString();

				// View animations do not move a view's touch area, so the offset is made permanent
				// in X, and the revealed buttons respond where they are drawn.
				front.setX((front.getX() + ResourceUtil.getDpAsPixelX(170)));

				back.setX((back.getX() - ResourceUtil.getDpAsPixelX(190)));

				front.clearAnimation();
				back.clearAnimation();

				back.setVisibility(View.VISIBLE);
			}
		});
		front.startAnimation(animation1);
		back.startAnimation(animation);
	}

	/**
	 * Mirror of natural: synthetic is shown pressed, and i selects the right (1) or wrong (0)
	 * mark.
	 */
	public void synthetic(View natural, View synthetic,
			View image, int i) {
		switch (i) {
		case 0:
			setAudioHandler("cbse_g08_s02_l03_t01_f01a");
			
			ResourceUtil.setBackgroundCompat(natural, naturalBack);
			ResourceUtil.setBackgroundCompat(synthetic, syntheticBackPressed);
			image.setVisibility(View.VISIBLE);
			ResourceUtil.setBackgroundCompat(image, wrong);
			break;
		case 1:
			setAudioHandler("cbse_g08_s02_l03_t01_f01b");
			
			ResourceUtil.setBackgroundCompat(natural, naturalBack);
			ResourceUtil.setBackgroundCompat(synthetic, syntheticBackPressed);
			image.setVisibility(View.VISIBLE);
			ResourceUtil.setBackgroundCompat(image, right);
			break;
		}
	}

	/**
	 * Resting X of front (x1) and back (x2), shared by all rows; 999999 means not yet captured.
	 */
	public float x1 = 999999.0f, x2 = 999999.0f;
	public int openPosition = -1;
	public int initTouch = -1;
	/**
	 * Stays true until the correct choice is tapped at that position; after that, wrong taps give
	 * no feedback.
	 */
	public final boolean[] status = {true, true, true, true, true, true, true, true, true, true};
	public final boolean[] openStates = {false, false, false, false, false, false, false, false, false, false};
	/**
	 * 0 = untouched, 1 = correct choice tapped, 2 = wrong choice tapped last.
	 */
	public final int[] clickStates = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0};


	/**
	 * convertView is ignored; the cached row for the position is returned, so each row keeps its
	 * own listeners and visual state across scrolling.
	 */
	@Override
	public View getView(final int position, View convertView,
			final ViewGroup parent) {
		final RelativeLayout rowView;
		if(items[position]!=null) rowView = (RelativeLayout) items[position];
		else {

			LayoutInflater inflater = LayoutInflater.from(context);
			rowView = (RelativeLayout) inflater.inflate(
					R.layout.cbse_g08_s02_l03_t01_sc01_row, parent, false);

			final ImageView image = (ImageView) rowView
					.findViewById(R.id.image);
			TextView textView = (TextView) rowView.findViewById(R.id.row_text);
			final RelativeLayout natural = (RelativeLayout) rowView
					.findViewById(R.id.natural);
			final RelativeLayout synthetic = (RelativeLayout) rowView
					.findViewById(R.id.synthetic);
			final RelativeLayout front = (RelativeLayout) rowView
					.findViewById(R.id.front);
			final RelativeLayout back = (RelativeLayout) rowView
					.findViewById(R.id.Back);

			String s = ViewHelper.newBuilderWithString("x1 = ")
					.append(x1).append(" x2 = ").append(x2).toString();

			ResourceUtil.setBackgroundCompat(natural, naturalBack);
			ResourceUtil.setBackgroundCompat(synthetic, syntheticBack);
			textView.setText(texts[position]);

			front.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {

					// Close the row that is currently open
					if (selected[0] != null) {

						// The previous row closes to the shared resting positions, and its
						// controls are re-enabled so it can be opened again.
						closeAnimation((ImageView) selected[0], (RelativeLayout) selected[1], (RelativeLayout) selected[2],prevposition);
						((RelativeLayout) selected[1]).setEnabled(true);
						((RelativeLayout) selected[2]).setEnabled(true);
					}

					selected[0] = image;
					openAnimation(back, front, position);

					// Disabled while open, so re-tapping the open row cannot start a second open
					// animation on top of the first.
					back.setEnabled(false);
					front.setEnabled(false);
					prevposition = position;

				}
			});

			// Items 1, 4, 8 and 9 are natural; the others are synthetic
			View.OnClickListener listener2, listener3;
			if(position==1 || position==4 || position==8 || position==9)
			{
				listener2 = new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						front.setFocusable(false);
						// Marking the row answered makes any later wrong tap at this position
						// silent.
						clickStates[position] = 1;
						status[position] = false;
						natural(natural, synthetic, image, 1);
					}
				};
			}else{
				listener2 = new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						front.setFocusable(false);
						clickStates[position] = 2;
						// A wrong tap shows feedback only while the row is unanswered; clickStates
						// still records it.
						if (status[position]) {
							natural(natural,
									synthetic, image, 0);
						}

					}
				};
			}

			// The synthetic button is correct exactly for the positions where natural is wrong, so
			// every row has one right answer.
			if(position==0||position==2 || position==3|| position==5|| position==6|| position==7)
			{
				listener3 = new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						front.setFocusable(false);
						clickStates[position] = 1;
						status[position] = false;
						synthetic(natural, synthetic, image, 1);

					}
				};
			}else{
				listener3 = new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						front.setFocusable(false);
						clickStates[position] = 2;
						if (status[position]) {
							synthetic(natural,synthetic, image, 0);
						}
					}
				};
			}
			natural.setOnClickListener(listener2);
			synthetic.setOnClickListener(listener3);
			
			// Cached so later getView calls for this position reuse the wired row instead of
			// inflating a fresh one.
			items[position] = rowView;
		}

		return rowView;
	}
}
