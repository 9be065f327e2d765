/*
 * Builds a screen where three tabs in a left column (children 0, 2 and 4 of grayLayout) each show
 * one insect's life cycle in a right-hand panel. The constructor inflates the layout, sets the tab
 * images, plays audio clip 0 and keeps the tabs disabled for 5000 ms through activeHandler. A tab
 * click hides the other two panels and dims the clicked tab. It then fills in the chosen panel's
 * texts and backgrounds and starts staggered fade and slide animators through the runAnimation
 * helpers. Each click disables all tabs and posts a runnable that re-enables them 5000 ms later.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc05;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewT2Sc05 extends RelativeLayout {
	/**
	 * Clickable tabs sit at even child indices 0, 2 and 4; the constructor, setEnabledTabs and the
	 * listeners' alpha changes all assume these positions.
	 */
	public LinearLayout grayLayout;
	/**
	 * Ant panel; of the three panels, each click shows the matching one and sets the other two
	 * panels' children to GONE.
	 */
	public RelativeLayout rightLayout;
	public RelativeLayout rightBEE;
	public RelativeLayout rightGRASS;
	/**
	 * Faded out by the first tab click that finds its alpha at exactly 1.
	 */
	public TextView textscload;
	public ImageView antLeft;
	public ImageView beeLeft;
	public ImageView grasshopperLeft;
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public MediaPlayer mp;
	/**
	 * Created in the constructor and shared by the startup delay and all three click listeners for
	 * their 5000 ms re-enable posts.
	 */
	public Handler activeHandler;
	/**
	 * All three listeners assign this same field; a new click replaces the reference, but
	 * runnables already posted to activeHandler still run.
	 */
	public Runnable antThread;
	public Runnable beeThread;
	public Runnable grasshoperThread;
	public Runnable tabActive;
	public boolean antClick;
	public boolean beeClick;
	public boolean grasshopperClick;

	/**
	 * setAudioHandler indexes this array directly, so only index 0 is valid here.
	 */
	public static String audioFileIds[] = { "cbse_g08_s02_l09_t02_f5_vo1" };

	public CustomViewT2Sc05(Context context) {
		super(context);

		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// With a null parent, the layout_* attributes on the XML root are not applied; addView
		// then gives rootContainer default layout params.
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l09_t02_sc05_activity_main, null);
		this.addView(rootContainer);

		// Field initializers run after super(context) and before this body, so the three listener
		// fields are already non-null when they are wired here.
		grayLayout = (LinearLayout) findViewById(R.id.llLeft);
		grayLayout.getChildAt(0).setOnClickListener(antClickListener);
		grayLayout.getChildAt(2).setOnClickListener(beeClickListener);
		grayLayout.getChildAt(4).setOnClickListener(grassHopperClickListener);

		rightLayout = (RelativeLayout) findViewById(R.id.rlRight);
		rightBEE = (RelativeLayout) findViewById(R.id.rlRightBEE);
		rightGRASS = (RelativeLayout) findViewById(R.id.rlRightGRASS);

		textscload = (TextView) rootContainer.findViewById(R.id.tload);

		antLeft = (ImageView) rootContainer.findViewById(R.id.IANTSCREEN5);
		beeLeft = (ImageView) rootContainer.findViewById(R.id.IBEESCREEN5);
		grasshopperLeft = (ImageView) rootContainer.findViewById(R.id.IGRASSHOPPERSCREEN5);

		antLeft.setImageBitmap(ResourceUtil.getPngBitmap("t2_05_01"));
		beeLeft.setImageBitmap(ResourceUtil.getPngBitmap("t2_05_02"));
		grasshopperLeft.setImageBitmap(ResourceUtil.getPngBitmap("t2_05_03"));

		// Tabs stay unclickable until tabActive runs 5000 ms later on activeHandler.
		setEnabledTabs(false);
		activeHandler = new Handler();

		tabActive = new Runnable() {
			@Override
			public void run() {
				setEnabledTabs(true);
			}
		};
		activeHandler.postDelayed(tabActive, 5000);

		// Index 0 is the only branch in playAssociatedComponents, so this starts the single clip
		// in audioFileIds.
		playAssociatedComponents(0);

		ResourceUtil.forceGcAndNotify();
	}

	public OnClickListener antClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// Ant tab handler: fills rightLayout and schedules its intro sequence, which lasts
			// about 5500 ms from the click.
			antClick = true;
			// Disabling first means a second tap cannot start overlapping sequences until the
			// posted runnable re-enables the tabs.
			setEnabledTabs(false);
			ResourceUtil.playSfxSound();
			// ViewHelper.setChildAlpha yields the next index
			for (int i = 0; i < rightLayout.getChildCount(); i = ViewHelper.setChildAlpha(rightLayout, i, 0, i, 1)) {
				rightLayout.getChildAt(i).clearAnimation();
				rightLayout.getChildAt(i).setVisibility(View.VISIBLE);
			}
			for (int i = 0; i < rightBEE.getChildCount(); i++) {
				rightBEE.getChildAt(i).setVisibility(View.GONE);
			}
			for (int i = 0; i < rightGRASS.getChildCount(); i++) {
				rightGRASS.getChildAt(i).setVisibility(View.GONE);
			}
			// Children 8 and 9 get no fade below, so they are made opaque directly.
			rightLayout.getChildAt(9).setAlpha(1);
			rightLayout.getChildAt(8).setAlpha(1);

			// The chosen tab is dimmed to half alpha and the other two are restored to full,
			// marking the current selection.
			grayLayout.getChildAt(0).setAlpha(.5f);
			grayLayout.getChildAt(2).setAlpha(1);
			grayLayout.getChildAt(4).setAlpha(1);

			rightLayout.getChildAt(0).clearAnimation();

			// "Ants " plus "undergo " is 13 characters, so the span range 13 to 21 (end exclusive)
			// covers exactly "complete".
			SpannableStringBuilder str = new SpannableStringBuilder("Ants undergo complete metamorphosis");
			StyleSpan b = new StyleSpan(android.graphics.Typeface.BOLD); // Span to make text bold
			StyleSpan bi = new StyleSpan(android.graphics.Typeface.ITALIC); // Span to make text italic
			str.setSpan(b, 13, 21, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			str.setSpan(bi, 13, 21, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

			TextView lifcycle = ((TextView) rightLayout.findViewById(R.id.tlifeCycle));
			lifcycle.setText("Life Cycle of an Ant");
			// Parks the title at raw x 2000 pixels, off to the right, until the slide animation
			// below moves it into place.
			lifcycle.setX(2000);

			TextView ungergoes = ((TextView) rightLayout.findViewById(R.id.tUngergoes));
			ungergoes.setX(-1000);
			ungergoes.setText(str);

			((TextView) rightLayout.findViewById(R.id.tegg)).setText("Egg");
			TextView larva = ((TextView) rightLayout.findViewById(R.id.tlarva));
			larva.setText("Larva");
			((TextView) rightLayout.findViewById(R.id.tpupa)).setText("Pupa");
			((TextView) rightLayout.findViewById(R.id.tadult)).setText("Adult \n ant");
			// Even children 0, 2, 4 and 6 take the four stage images; odd children 1, 3, 5 and 7
			// all reuse bitmap t2_05_08 and differ only by the rotations set next.
			ResourceUtil.setBackgroundCompat(rightLayout.getChildAt(0),
					new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_05_04")));
			ResourceUtil.setBackgroundCompat(rightLayout.getChildAt(1),
					new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_05_08")));
			ResourceUtil.setBackgroundCompat(rightLayout.getChildAt(2),
					new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_05_05")));
			ResourceUtil.setBackgroundCompat(rightLayout.getChildAt(3),
					new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_05_08")));
			ResourceUtil.setBackgroundCompat(rightLayout.getChildAt(4),
					new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_05_06")));
			ResourceUtil.setBackgroundCompat(rightLayout.getChildAt(5),
					new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_05_08")));
			ResourceUtil.setBackgroundCompat(rightLayout.getChildAt(6),
					new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_05_07")));
			ResourceUtil.setBackgroundCompat(rightLayout.getChildAt(7),
					new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_05_08")));
			rightLayout.getChildAt(1).setRotation(-20);
			rightLayout.getChildAt(3).setRotation(20);
			rightLayout.getChildAt(5).setRotation(160);
			rightLayout.getChildAt(7).setRotation(-130);

			// The exact float test means the fade runs once; after it ends alpha is 0, so later
			// clicks skip it, and a fade already in progress is not restarted.
			if (textscload.getAlpha() == 1) {
				runAnimationFadeTo(textscload, 200, 200);
			}
			// "X" is handed to ObjectAnimator, which drives setX; both ends pass through
			// getDpAsPixelX before the 500 ms slide that starts after 500 ms.
			runAnimationTransLate(lifcycle, "X", ResourceUtil.getDpAsPixelX(2000), ResourceUtil.getDpAsPixelX(380), 500,
					500);
			runAnimationFade(ungergoes, 100, 100);

			runAnimationTransLate(ungergoes, "X", ResourceUtil.getDpAsPixelX(200), ResourceUtil.getDpAsPixelX(377),
					500, 500);
			// Timeline: stage images fade in at 1000, 2000, 3000 and 4000 ms and the odd children
			// between them at 1500, 2500, 3500 and 4500 ms, each fade lasting 1000 ms.
			runAnimationFade(rightLayout.getChildAt(0), 1000, 1000);
			runAnimationFade(rightLayout.getChildAt(1), 1000, 1500);
			runAnimationFade(rightLayout.getChildAt(2), 1000, 2000);
			// Child 10 fades in and slides down alongside the second stage image at 2000 ms.
			runAnimationFade(rightLayout.getChildAt(10), 1000, 2000);
			runAnimationTransLate(rightLayout.getChildAt(10), "Y", ResourceUtil.getDpAsPixelX(100),
					ResourceUtil.getDpAsPixelX(130), 500, 2000);
			runAnimationFade(rightLayout.getChildAt(3), 1000, 2500);
			runAnimationFade(larva, 1000, 3000);

			runAnimationTransLate(larva, "X", ResourceUtil.getDpAsPixelX(825), ResourceUtil.getDpAsPixelX(815), 500,
					3000);

			runAnimationFade(rightLayout.getChildAt(4), 1000, 3000);
			runAnimationFade(rightLayout.getChildAt(5), 1000, 3500);
			runAnimationFade(rightLayout.getChildAt(12), 1000, 4000);
			runAnimationTransLate(rightLayout.getChildAt(12), "Y", ResourceUtil.getDpAsPixelX(470),
					ResourceUtil.getDpAsPixelX(450), 500, 4000);
			runAnimationFade(rightLayout.getChildAt(6), 1000, 4000);
			// Child 13 fades and slides together with the first stage image at 1000 ms.
			runAnimationFade(rightLayout.getChildAt(13), 1000, 1000);
			runAnimationTransLate(rightLayout.getChildAt(13), "X", ResourceUtil.getDpAsPixelX(420),
					ResourceUtil.getDpAsPixelX(440), 500, 1000);
			// This last fade runs from 4500 to 5500 ms, so it is still running when the tabs come
			// back on at 5000 ms.
			runAnimationFade(rightLayout.getChildAt(7), 1000, 4500);
			antThread = new Runnable() {
				@Override
				public void run() {

					setEnabledTabs(true);

				}
			};

			// Re-enables the tabs 5000 ms after the click.
			activeHandler.postDelayed(antThread, 5000);
		}
	};

	public OnClickListener beeClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// Bee tab handler: same structure as the ant handler but drives rightBEE and its own
			// text view ids.
			beeClick = true;
			setEnabledTabs(false);
			ResourceUtil.playSfxSound();
			grayLayout.getChildAt(0).setAlpha(1);
			grayLayout.getChildAt(2).setAlpha(.5f);
			grayLayout.getChildAt(4).setAlpha(1);

			for (int i = 0; i < rightBEE.getChildCount(); i++) {
				rightBEE.getChildAt(i).setVisibility(View.VISIBLE);
				// Alpha is zeroed so children stay hidden until their delayed fades begin.
				rightBEE.getChildAt(i).setAlpha(0f);
				rightBEE.getChildAt(i).clearAnimation();

			}
			for (int i = 0; i < rightLayout.getChildCount(); i++) {
				rightLayout.getChildAt(i).clearAnimation();
				// Hiding the ant panel also clears legacy view animations; property animators
				// started by the helpers are separate and keep running.
				rightLayout.getChildAt(i).setVisibility(View.GONE);

			}
			for (int i = 0; i < rightGRASS.getChildCount(); i++) {
				rightGRASS.getChildAt(i).clearAnimation();
				rightGRASS.getChildAt(i).setVisibility(View.GONE);

			}
			if (textscload.getAlpha() == 1) {
				runAnimationFadeTo(textscload, 200, 200);
			}
			TextView vlifecycle = ((TextView) rightBEE.findViewById(R.id.tvlifeCycle));
			vlifecycle.setText("Life Cycle of a Honey Bee");
			vlifecycle.setX(1800);
			SpannableStringBuilder str = new SpannableStringBuilder("Honey bees undergo complete metamorphosis");
			StyleSpan b = new StyleSpan(android.graphics.Typeface.BOLD); // Span to make text bold
			StyleSpan bi = new StyleSpan(android.graphics.Typeface.ITALIC); // Span to make text italic
			// "Honey bees undergo " is 19 characters, so 19 to 27 covers "complete".
			str.setSpan(b, 19, 27, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			str.setSpan(bi, 19, 27, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

			TextView vungergoes = ((TextView) rightBEE.findViewById(R.id.tvUngergoes));
			vungergoes.setText(str);
			vungergoes.setX(-1000);
			((TextView) rightBEE.findViewById(R.id.tvegg)).setText("Egg");
			TextView vlarva = ((TextView) rightBEE.findViewById(R.id.tvlarva));
			vlarva.setText("Larva");
			((TextView) rightBEE.findViewById(R.id.tvpupa)).setText("Pupa");
			((TextView) rightBEE.findViewById(R.id.tvadult)).setText("    Adult\nhoney bee");

			ResourceUtil.setBackgroundCompat(rightBEE.getChildAt(0),
					new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_05_09")));
			ResourceUtil.setBackgroundCompat(rightBEE.getChildAt(1),
					new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_05_08")));
			ResourceUtil.setBackgroundCompat(rightBEE.getChildAt(2),
					new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_05_10")));
			ResourceUtil.setBackgroundCompat(rightBEE.getChildAt(3),
					new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_05_08")));
			ResourceUtil.setBackgroundCompat(rightBEE.getChildAt(4),
					new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_05_11")));
			ResourceUtil.setBackgroundCompat(rightBEE.getChildAt(5),
					new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_05_08")));
			ResourceUtil.setBackgroundCompat(rightBEE.getChildAt(6),
					new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_05_12")));
			ResourceUtil.setBackgroundCompat(rightBEE.getChildAt(7),
					new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_05_08")));
			rightBEE.getChildAt(1).setRotation(-20);
			rightBEE.getChildAt(3).setRotation(20);
			rightBEE.getChildAt(5).setRotation(160);
			rightBEE.getChildAt(7).setRotation(-130);

			// Unlike the ant handler, the bee title also fades in over 100 ms while it slides from
			// the dp-converted x 1800.
			runAnimationFade(vlifecycle, 100, 100);

			runAnimationTransLate(vlifecycle, "X", ResourceUtil.getDpAsPixelX(1800), ResourceUtil.getDpAsPixelX(335), 500,
					500);
			runAnimationFade(vungergoes, 100, 100);

			runAnimationTransLate(vungergoes, "X", ResourceUtil.getDpAsPixelX(200), ResourceUtil.getDpAsPixelX(355), 500,
					500);

			runAnimationFade(rightBEE.getChildAt(0), 1000, 1000);
			runAnimationFade(rightBEE.getChildAt(1), 1000, 1500);
			runAnimationFade(rightBEE.getChildAt(2), 1000, 2000);
			// Children 10, 12 and 13 follow the same fade-and-slide timings as their counterparts
			// in the ant panel, with different Y and X ranges.
			runAnimationFade(rightBEE.getChildAt(10), 1000, 2000);
			runAnimationTransLate(rightBEE.getChildAt(10), "Y", ResourceUtil.getDpAsPixelX(100),
					ResourceUtil.getDpAsPixelX(130), 500, 2000);
			runAnimationFade(rightBEE.getChildAt(3), 1000, 2500);
			runAnimationFade(vlarva, 1000, 3000);

			runAnimationTransLate(vlarva, "X", ResourceUtil.getDpAsPixelX(835), ResourceUtil.getDpAsPixelX(820), 500,
					3000);

			runAnimationFade(rightBEE.getChildAt(4), 1000, 3000);
			runAnimationFade(rightBEE.getChildAt(5), 1000, 3500);
			runAnimationFade(rightBEE.getChildAt(12), 1000, 4000);
			runAnimationTransLate(rightBEE.getChildAt(12), "Y", ResourceUtil.getDpAsPixelX(490),
					ResourceUtil.getDpAsPixelX(470), 500, 4000);
			runAnimationFade(rightBEE.getChildAt(6), 1000, 4000);
			runAnimationFade(rightBEE.getChildAt(13), 1000, 1000);
			runAnimationTransLate(rightBEE.getChildAt(13), "X", ResourceUtil.getDpAsPixelX(420),
					ResourceUtil.getDpAsPixelX(440), 500, 1000);
			runAnimationFade(rightBEE.getChildAt(7), 1000, 4500);
			// Stored in the shared antThread field even though this is the bee handler.
			antThread = new Runnable() {
				@Override
				public void run() {

					setEnabledTabs(true);

				}
			};

			activeHandler.postDelayed(antThread, 5000);
		}
	};

	public OnClickListener grassHopperClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// Grasshopper tab handler: same flow with a three-stage panel, so children 0 to 5
			// carry images and connectors instead of 0 to 7.
			setEnabledTabs(false);
			if (textscload.getAlpha() == 1) {
				runAnimationFadeTo(textscload, 200, 200);
			}
			ResourceUtil.playSfxSound();
			grayLayout.getChildAt(0).setAlpha(1);
			grayLayout.getChildAt(2).setAlpha(1);
			grayLayout.getChildAt(4).setAlpha(.5f);
			// ViewHelper.setChildAlpha yields the next index
			for (int i = 0; i < rightGRASS.getChildCount(); i = ViewHelper.setChildAlpha(rightGRASS, i, 0, i, 1)) {
				rightGRASS.getChildAt(i).setVisibility(View.VISIBLE);
			}
			for (int i = 0; i < rightBEE.getChildCount(); i++) {
				rightBEE.getChildAt(i).clearAnimation();
				rightBEE.getChildAt(i).setVisibility(View.GONE);

			}
			for (int i = 0; i < rightLayout.getChildCount(); i++) {
				rightLayout.getChildAt(i).clearAnimation();
				rightLayout.getChildAt(i).setVisibility(View.GONE);
			}
			// Child 8 has no fade below, so it is set opaque directly.
			rightGRASS.getChildAt(8).setAlpha(1);

			TextView vvlifecycle = ((TextView) rightGRASS.findViewById(R.id.tvvlifeCycle));
			vvlifecycle.setText("Life Cycle of a Grasshopper");
			vvlifecycle.setX(1800);
			TextView vvungergoes = ((TextView) rightGRASS.findViewById(R.id.tvvUngergoes));
			vvungergoes.setX(-1000);
			SpannableStringBuilder str = new SpannableStringBuilder("Metamorphosis is incomplete in grasshopper");
			StyleSpan b = new StyleSpan(android.graphics.Typeface.BOLD); // Span to make text bold
			StyleSpan bi = new StyleSpan(android.graphics.Typeface.ITALIC); // Span to make text italic
			// "Metamorphosis is " is 17 characters, so 17 to 27 covers the ten letters of
			// "incomplete".
			str.setSpan(b, 17, 27, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			str.setSpan(bi, 17, 27, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

			vvungergoes.setText(str);

			((TextView) rightGRASS.findViewById(R.id.tvvegg)).setText("Egg");
			// The nymph label reuses the tvvlarva view id.
			TextView vvnymph = ((TextView) rightGRASS.findViewById(R.id.tvvlarva));
			vvnymph.setText("Nymph");
			((TextView) rightGRASS.findViewById(R.id.tvvadult)).setText("        Adult\ngrasshopper");
			ResourceUtil.setBackgroundCompat(rightGRASS.getChildAt(0),
					new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_05_13")));
			ResourceUtil.setBackgroundCompat(rightGRASS.getChildAt(1),
					new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_05_08")));
			ResourceUtil.setBackgroundCompat(rightGRASS.getChildAt(2),
					new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_05_14")));
			ResourceUtil.setBackgroundCompat(rightGRASS.getChildAt(3),
					new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_05_08")));
			ResourceUtil.setBackgroundCompat(rightGRASS.getChildAt(4),
					new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_05_15")));
			ResourceUtil.setBackgroundCompat(rightGRASS.getChildAt(5),
					new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_05_08")));
			// Only children 3 and 5 are rotated here; child 1 keeps whatever rotation the layout
			// gives it.
			rightGRASS.getChildAt(3).setRotation(90);
			rightGRASS.getChildAt(5).setRotation(-140);

			runAnimationTransLate(vvlifecycle, "X", ResourceUtil.getDpAsPixelX(1800), ResourceUtil.getDpAsPixelX(305),
					500, 500);

			runAnimationFade(vvungergoes, 100, 100);
			runAnimationTransLate(vvungergoes, "X", ResourceUtil.getDpAsPixelX(200), ResourceUtil.getDpAsPixelX(350),
					500, 500);

			// Stage images fade in at 1000, 2000 and 3000 ms and connectors at 1500, 2500 and 3500
			// ms, so the sequence ends at 4500 ms, before the tabs re-enable.
			runAnimationFade(rightGRASS.getChildAt(0), 1000, 1000);
			runAnimationFade(rightGRASS.getChildAt(1), 1000, 1500);
			runAnimationFade(rightGRASS.getChildAt(2), 1000, 2000);
			runAnimationFade(rightGRASS.getChildAt(10), 1000, 2000);
			runAnimationTransLate(rightGRASS.getChildAt(10), "Y", ResourceUtil.getDpAsPixelX(160),
					ResourceUtil.getDpAsPixelX(170), 500, 2000);
			runAnimationFade(rightGRASS.getChildAt(3), 1000, 2500);
			runAnimationFade(rightGRASS.getChildAt(11), 1000, 3000);

			// Child 11 fades and slides left from a dp-converted 810 to 800 starting at 3000 ms,
			// alongside the third stage image.
			runAnimationTransLate(rightGRASS.getChildAt(11), "X", ResourceUtil.getDpAsPixelX(810),
					ResourceUtil.getDpAsPixelX(800), 500, 3000);
			runAnimationFade(rightGRASS.getChildAt(4), 1000, 3000);
			runAnimationFade(rightGRASS.getChildAt(13), 1000, 1000);
			runAnimationTransLate(rightGRASS.getChildAt(13), "X", ResourceUtil.getDpAsPixelX(380),
					ResourceUtil.getDpAsPixelX(390), 500, 1000);
			runAnimationFade(rightGRASS.getChildAt(5), 1000, 3500);
			// Again reuses the shared antThread field for the 5000 ms re-enable post.
			antThread = new Runnable() {
				@Override
				public void run() {

					setEnabledTabs(true);

				}
			};

			activeHandler.postDelayed(antThread, 5000);

		}
	};

	/**
	 * Plays the clip at index i of audioFileIds through ResourceUtil; an index outside the array
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static void setAudioHandler(final int i) {
		ResourceUtil.playAudio(audioFileIds[i]);
	}

	/**
	 * Only i == 0 plays anything; any other value does nothing.
	 */
	public void playAssociatedComponents(int i) {
		if (i == 0) {
			setAudioHandler(0);

		}

	}

	/**
	 * Fades v from alpha 0 to 1 after delay ms, regardless of its current alpha; the call returns
	 * at once and each call creates an independent AnimatorSet that View.clearAnimation does not
	 * stop.
	 */
	public void runAnimationFade(View v, int duration, int delay) {
		AnimatorSet as = new AnimatorSet();
		as.play(ObjectAnimator.ofFloat(v, "alpha", 0, 1));
		as.setDuration(duration);
		as.setStartDelay(delay);
		as.start();
	}

	/**
	 * Mirror of runAnimationFade that animates alpha from 1 down to 0, leaving v transparent but
	 * still laid out.
	 */
	public void runAnimationFadeTo(View v, int duration, int delay) {
		AnimatorSet as = new AnimatorSet();
		as.play(ObjectAnimator.ofFloat(v, "alpha", 1, 0));
		as.setDuration(duration);
		as.setStartDelay(delay);
		as.start();
	}

	/**
	 * translateAxis is a property name for ObjectAnimator, for example "X" drives setX and "Y"
	 * drives setY; the int pixel ends are widened to float, so a slide from 200 to 377 moves v
	 * across that range over duration ms after delay ms.
	 */
	public void runAnimationTransLate(View v, String translateAxis, int transDistanceStart, int transDistanceEnd,
			int duration, int delay) {
		AnimatorSet as = new AnimatorSet();
		as.play(ObjectAnimator.ofFloat(v, translateAxis, transDistanceStart, transDistanceEnd));
		as.setDuration(duration);
		as.setStartDelay(delay);
		as.start();
	}

	/**
	 * Toggles the three tab views at children 0, 2 and 4; a disabled view does not deliver clicks
	 * to its listener, which is how overlapping sequences are blocked.
	 */
	public void setEnabledTabs(boolean bool) {
		grayLayout.getChildAt(0).setEnabled(bool);
		grayLayout.getChildAt(2).setEnabled(bool);
		grayLayout.getChildAt(4).setEnabled(bool);

	}

}
