/*
 * Builds an interactive screen of five coloured circles, each of which reveals a detail panel when
 * tapped. The constructor inflates the layout, and loadContainer binds the views and paints their
 * images and circles. animSet then slides the header in, and its end starts a chain in zoomInOut:
 * each scale animation's listener, keyed by animID, starts the next circle or that circle's top
 * image and label, so the items pop in one after another. Meanwhile the intro narration plays, and
 * only when it completes does MakeTappable attach the click handler. onClick and siftShow share
 * the canclick flag, so taps are ignored while a reveal is running.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t02.sc13;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout implements
		View.OnClickListener {

	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public TextView atxtview, btxtview, ctxtview, dtxtview, ktxtview;
	public ImageView trashimgview, liquidimgview, electricimgview,
			metalimgview, cookoilimgview;
	public ImageView trashtopimgview, liquidtopimgview, electrictopimgview,
			metaltopimgview, cookoiltopimgview, topshwimgview;
	public RelativeLayout typesoffirelayout, trashlayout, liquidlayout,
			electriclayout, metallayout, cookoillayout;
	public RelativeLayout trashbackimgview, liquidbackimgview,
			electricbackimgview, metalbackimgview, cookoilbackimgview;
	public RelativeLayout trashcirclelayout, liquidcirclelayout,
			electriccirclelayout, metalcirclelayout, cookoilcirclelayout;

	/**
	 * Lock shared by onClick and siftShow: it is false from a tap until that tap's reveal fade
	 * ends, and any tap in between returns without effect.
	 */
	public boolean canclick = true;
	/**
	 * Each flag is true until its circle's first tap, so the reveal runs only once per circle;
	 * later taps just replay that circle's audio.
	 */
	public boolean trashclick = true, liquidclick = true,
			electricclick = true, metalclick = true, cookoilclick = true;

	public CustomView(Context context) {
		super(context);

		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l06_t02_sc13, null);
		addView(rootContainer);

		loadContainer();
		// Header fades from 0 to 1 over 1000 ms with a 100 ms offset, while sliding vertically
		// from -100 dp to its place; ID 101 makes its end start the circle chain.
		animSet(101, typesoffirelayout, 0, 1, 1000, 100, 0, 0,
				ResourceUtil.getPixelsForDpX(-100), 0);
		// ID 1 is the only audio ID that enables tapping when the clip finishes.
		playMyAudio(1, "cbse_g08_s02_l06_02_sc13_13a");
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Attaches this view as listener to the five circle layouts; it is called only from the
	 * completion of the intro narration.
	 */
	private void MakeTappable() {
		cookoilcirclelayout.setOnClickListener(this);
		metalcirclelayout.setOnClickListener(this);
		electriccirclelayout.setOnClickListener(this);
		liquidcirclelayout.setOnClickListener(this);
		trashcirclelayout.setOnClickListener(this);
	}

	/**
	 * Combines an alpha fade and a translation into one set through ViewHelper, starts it on
	 * targetView, and when the set ends with animID 101 starts the topshwimgview reveal and the
	 * first circle of the chain. Other IDs do nothing at the end.
	 */
	private void animSet(final int animID, View targetView, int stAlpha,
			int endAlpha, int dur, int offsetalpha, float stX, float endX,
			float stY, float endY) {

		// The int alpha arguments widen to float, so 0 and 1 mean fully transparent and fully
		// opaque.
		AlphaAnimation alphaanim = new AlphaAnimation(stAlpha, endAlpha);
		alphaanim.setDuration(dur);
		alphaanim.setStartOffset(offsetalpha);
		alphaanim.setFillAfter(true);

		TranslateAnimation transanim = new TranslateAnimation(stX, endX, stY,
				endY);
		transanim.setDuration(dur);

		AnimationSet set = ViewHelper.alphaOffsetAnimationSet(transanim,
				offsetalpha, true, true);

		ViewHelper.fillAndAddTwo(set, true, alphaanim, transanim);

		targetView.startAnimation(set);

		Animation.AnimationListener animlis = new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {

				if (animID == 101) {
					// ID 1008 matches no branch in zoomInOut, so this reveal ends its own chain:
					// over 10 ms, the height grows from 0 with its pivot at the top edge and the
					// width unchanged.
					zoomInOut(1008, topshwimgview, 1, 1, 0, 1,
							ResourceUtil.getDpAsPixelX(480), 0, 10, 0);
					// The first circle grows from its centre (75 dp each way, half the 150 dp
					// drawCircle size) over 400 ms after 100 ms; its ID 1 continues the chain.
					zoomInOut(1, trashbackimgview, 0, 1, 0, 1,
							ResourceUtil.getDpAsPixelX(75),
							ResourceUtil.getPixelsForDpX(75), 400, 100);
				}

			}
		};

		// The listener is attached after startAnimation; this still catches the end, because the
		// animation only advances on later frames.
		set.setAnimationListener(animlis);
	}

	/**
	 * Paints backDrawView with a solid oval of the given colour string; Color.parseColor throws
	 * IllegalArgumentException if the string cannot be parsed.
	 */
	private void drawCircle(View backDrawView, String colortoFill) {

		GradientDrawable gd = new GradientDrawable();
		gd.setColor(Color.parseColor(colortoFill)); // Changes this drawbale
													// to use a single color
													// instead of a gradient
		gd.setShape(GradientDrawable.OVAL);
		// The drawable's intrinsic size is 150 dp square, which the pivots of 75 dp in zoomInOut
		// use as its centre.
		gd.setSize(ResourceUtil.getDpAsPixelX(150),
				ResourceUtil.getPixelsForDpX(150));
		ResourceUtil.setBackgroundCompat(backDrawView, gd);
	}

	/**
	 * Binds the views for the header and for each of the five categories: a tappable circle
	 * layout, a top image, a label, a coloured back circle and an icon. Each image gets a new
	 * BitmapDrawable built from a bitmap loaded by name.
	 */
	private void loadContainer() {

		typesoffirelayout = (RelativeLayout) findViewById(R.id.typesoffirelayout);
		topshwimgview = (ImageView) findViewById(R.id.topshwimgview);

		trashlayout = (RelativeLayout) findViewById(R.id.trashlayout);
		liquidlayout = (RelativeLayout) findViewById(R.id.liquidlayout);
		electriclayout = (RelativeLayout) findViewById(R.id.electriclayout);
		metallayout = (RelativeLayout) findViewById(R.id.metallayout);
		cookoillayout = (RelativeLayout) findViewById(R.id.cookoillayout);

		cookoilcirclelayout = (RelativeLayout) findViewById(R.id.cookoilcirclelayout);
		cookoiltopimgview = (ImageView) findViewById(R.id.cookoiltopimgview);
		ResourceUtil.setBackgroundCompat(
				cookoiltopimgview,
				new BitmapDrawable(getResources(), ResourceUtil
						.getPngBitmap("t2_13_05")));
		ktxtview = (TextView) findViewById(R.id.textView5);

		cookoilbackimgview = (RelativeLayout) findViewById(R.id.cookoilbackimgview);
		drawCircle(cookoilbackimgview, "#BCBDC1");
		cookoilimgview = (ImageView) findViewById(R.id.cookoilimgview);
		ResourceUtil.setBackgroundCompat(
				cookoilimgview,
				new BitmapDrawable(getResources(), ResourceUtil
						.getPngBitmap("t2_13_10")));

		metalcirclelayout = (RelativeLayout) findViewById(R.id.metalcirclelayout);
		metaltopimgview = (ImageView) findViewById(R.id.metaltopimgview);
		ResourceUtil.setBackgroundCompat(
				metaltopimgview,
				new BitmapDrawable(getResources(), ResourceUtil
						.getPngBitmap("t2_13_04")));
		dtxtview = (TextView) findViewById(R.id.textView4);

		metalbackimgview = (RelativeLayout) findViewById(R.id.metalbackimgview);
		drawCircle(metalbackimgview, "#EEE410");
		metalimgview = (ImageView) findViewById(R.id.metalimgview);
		ResourceUtil.setBackgroundCompat(
				metalimgview,
				new BitmapDrawable(getResources(), ResourceUtil
						.getPngBitmap("t2_13_09")));

		electriccirclelayout = (RelativeLayout) findViewById(R.id.electriccirclelayout);
		electrictopimgview = (ImageView) findViewById(R.id.electrictopimgview);
		ResourceUtil.setBackgroundCompat(
				electrictopimgview,
				new BitmapDrawable(getResources(), ResourceUtil
						.getPngBitmap("t2_13_03")));
		ctxtview = (TextView) findViewById(R.id.textView3);

		electricbackimgview = (RelativeLayout) findViewById(R.id.electricbackimgview);
		drawCircle(electricbackimgview, "#00ACEE");
		electricimgview = (ImageView) findViewById(R.id.electricimgview);
		ResourceUtil.setBackgroundCompat(
				electricimgview,
				new BitmapDrawable(getResources(), ResourceUtil
						.getPngBitmap("t2_13_08")));

		liquidcirclelayout = (RelativeLayout) findViewById(R.id.liquidcirclelayout);
		liquidtopimgview = (ImageView) findViewById(R.id.liquidtopimgview);
		ResourceUtil.setBackgroundCompat(
				liquidtopimgview,
				new BitmapDrawable(getResources(), ResourceUtil
						.getPngBitmap("t2_13_02")));
		btxtview = (TextView) findViewById(R.id.textView2);

		liquidbackimgview = (RelativeLayout) findViewById(R.id.liquidbackimgview);
		drawCircle(liquidbackimgview, "#E6002E");
		liquidimgview = (ImageView) findViewById(R.id.liquidimgview);
		ResourceUtil.setBackgroundCompat(
				liquidimgview,
				new BitmapDrawable(getResources(), ResourceUtil
						.getPngBitmap("t2_13_07")));

		trashcirclelayout = (RelativeLayout) findViewById(R.id.trashcirclelayout);
		trashtopimgview = (ImageView) findViewById(R.id.trashtopimgview);
		ResourceUtil.setBackgroundCompat(
				trashtopimgview,
				new BitmapDrawable(getResources(), ResourceUtil
						.getPngBitmap("t2_13_01")));
		atxtview = (TextView) findViewById(R.id.textView1);

		trashbackimgview = (RelativeLayout) findViewById(R.id.trashbackimgview);
		drawCircle(trashbackimgview, "#90C944");
		trashimgview = (ImageView) findViewById(R.id.trashimgview);
		ResourceUtil.setBackgroundCompat(
				trashimgview,
				new BitmapDrawable(getResources(), ResourceUtil
						.getPngBitmap("t2_13_06")));

	}

	/**
	 * Plays the clip with a completion listener that releases the player it is given; only id 1
	 * does more, enabling the circle taps.
	 */
	private void playMyAudio(final int id, String audio) {

		ResourceUtil.playAudio(audio, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();

				if (id == 1)
					MakeTappable();

			}
		});
	}

	/**
	 * Lifts siftLayout by 30 dp and fades in toShowLayout, with both held at their end state. The
	 * fade starts 200 ms later and runs 200 ms shorter, so both end together. For example, dur 500
	 * and offset 10 give a lift from 10 to 510 ms and a fade from 210 to 510 ms.
	 */
	private void siftShow(View siftLayout, View toShowLayout, int dur, int offset) {

		TranslateAnimation trAnim = new TranslateAnimation(0, 0, 0,
				ResourceUtil.getPixelsForDpX(-30));
		trAnim.setDuration(dur);
		trAnim.setStartOffset(offset);
		trAnim.setFillAfter(true);

		AlphaAnimation alphaAnim = new AlphaAnimation(0, 1);
		alphaAnim.setDuration(dur - 200);
		alphaAnim.setStartOffset(offset + 200);
		alphaAnim.setFillAfter(true);

		siftLayout.startAnimation(trAnim);
		toShowLayout.startAnimation(alphaAnim);

		Animation.AnimationListener animlis = new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				// Clears the lock again when the fade starts, since the fade start was delayed by
				// 200 ms after the tap.
				canclick = false;
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Reopens taps only once the fade has finished.
				canclick = true;

			}
		};
		alphaAnim.setAnimationListener(animlis);
	}

	/**
	 * Scales targetView around an absolute pivot in pixels and holds the end scale. When the
	 * animation ends, the animID chooses the next step: an odd ID starts the top image (negative
	 * ID, ending that branch) and the label (positive even ID) of the same circle, and an even ID
	 * from 2 to 8 starts the next back circle. ID 10, negative IDs and 1008 match no branch, so
	 * the chain stops there.
	 */
	private void zoomInOut(final int animID, View targetView, float stX,
			float endX, float stY, float endY, float pivotx, float pivoty,
			long dur, long offset) {

		ScaleAnimation animtion = new ScaleAnimation(stX, endX, stY, endY,
				pivotx, pivoty);
		animtion.setDuration(dur);
		animtion.setStartOffset(offset);
		animtion.setFillAfter(true);
		targetView.startAnimation(animtion);

		Animation.AnimationListener animlis = new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {

				if (animID == 1) {

					// The pivot sizes differ slightly between top images (for example 35 by 37
					// here, 40 by 38 for metal), presumably to centre each image's own size.
					zoomInOut(-2, trashtopimgview, 0, 1, 0, 1,
							ResourceUtil.getDpAsPixelX(35),
							ResourceUtil.getPixelsForDpX(37), 300, 0);
					zoomInOut(2, atxtview, 0, 1, 0, 1,
							ResourceUtil.getDpAsPixelX(16),
							ResourceUtil.getPixelsForDpX(16), 300, 0);
				} else if (animID == 2) {
					// Back circles after the first use a 10 ms offset instead of 100 ms, since
					// each one is already started by the previous label's end.
					zoomInOut(3, liquidbackimgview, 0, 1, 0, 1,
							ResourceUtil.getDpAsPixelX(75),
							ResourceUtil.getPixelsForDpX(75), 400, 10);
				} else if (animID == 3) {

					zoomInOut(-4, liquidtopimgview, 0, 1, 0, 1,
							ResourceUtil.getDpAsPixelX(36),
							ResourceUtil.getPixelsForDpX(36), 300, 0);
					zoomInOut(4, btxtview, 0, 1, 0, 1,
							ResourceUtil.getDpAsPixelX(16),
							ResourceUtil.getPixelsForDpX(16), 300, 0);

				} else if (animID == 4) {

					zoomInOut(5, electricbackimgview, 0, 1, 0, 1,
							ResourceUtil.getDpAsPixelX(75),
							ResourceUtil.getPixelsForDpX(75), 400, 10);
				} else if (animID == 5) {

					zoomInOut(-6, electrictopimgview, 0, 1, 0, 1,
							ResourceUtil.getDpAsPixelX(36),
							ResourceUtil.getPixelsForDpX(36), 300, 0);
					zoomInOut(6, ctxtview, 0, 1, 0, 1,
							ResourceUtil.getDpAsPixelX(16),
							ResourceUtil.getPixelsForDpX(16), 300, 0);
				} else if (animID == 6) {
					zoomInOut(7, metalbackimgview, 0, 1, 0, 1,
							ResourceUtil.getDpAsPixelX(75),
							ResourceUtil.getPixelsForDpX(75), 400, 10);
				} else if (animID == 7) {

					zoomInOut(-8, metaltopimgview, 0, 1, 0, 1,
							ResourceUtil.getDpAsPixelX(40),
							ResourceUtil.getPixelsForDpX(38), 300, 0);
					zoomInOut(8, dtxtview, 0, 1, 0, 1,
							ResourceUtil.getDpAsPixelX(16),
							ResourceUtil.getPixelsForDpX(16), 300, 0);
				} else if (animID == 8) {
					zoomInOut(9, cookoilbackimgview, 0, 1, 0, 1,
							ResourceUtil.getDpAsPixelX(75),
							ResourceUtil.getPixelsForDpX(75), 400, 10);
				} else if (animID == 9) {

					zoomInOut(-10, cookoiltopimgview, 0, 1, 0, 1,
							ResourceUtil.getDpAsPixelX(32),
							ResourceUtil.getPixelsForDpX(35), 300, 0);
					// Label ID 10 is the last in the chain: the order runs trash, liquid,
					// electric, metal, cooking oil.
					zoomInOut(10, ktxtview, 0, 1, 0, 1,
							ResourceUtil.getDpAsPixelX(16),
							ResourceUtil.getPixelsForDpX(16), 300, 0);
				}

			}
		};

		animtion.setAnimationListener(animlis);

	}

	@Override
	public void onClick(View v) {
		// Each case takes the lock and runs the circle's reveal on its first tap only, then plays
		// that circle's clip. The audio IDs 2 to 6 match nothing on completion, so replaying them
		// never re-registers listeners.
		switch (v.getId()) {

		case R.id.trashcirclelayout:
			if (canclick) {
				canclick = false;
				if (trashclick) {

					trashclick = false;
					siftShow(trashcirclelayout, trashlayout, 500, 10);
				} else {
					// On repeat taps no animation will clear the lock, so it is reopened here
					// straight away.
					canclick = true;
				}

				// The clip plays on every accepted tap, whether it is the first or not.
				playMyAudio(2, "cbse_g08_s02_l06_02_sc13_13b");
			} else
				return;

			break;

		case R.id.liquidcirclelayout:
			if (canclick) {

				canclick = false;
				if (liquidclick) {

					liquidclick = false;
					siftShow(liquidcirclelayout, liquidlayout, 500, 10);
				} else {
					canclick = true;
				}
				playMyAudio(3, "cbse_g08_s02_l06_02_sc13_13c");
			} else
				return;
			break;

		case R.id.electriccirclelayout:
			if (canclick) {
				canclick = false;
				if (electricclick) {

					electricclick = false;
					siftShow(electriccirclelayout, electriclayout, 500, 10);
				} else {
					canclick = true;
				}

				playMyAudio(4, "cbse_g08_s02_l06_02_sc13_13d");
			} else
				return;
			break;

		case R.id.cookoilcirclelayout:
			if (canclick) {
				canclick = false;
				if (cookoilclick) {

					cookoilclick = false;
					siftShow(cookoilcirclelayout, cookoillayout, 500, 10);
				} else {
					canclick = true;
				}
				// Cooking oil uses audio ID 6 and clip f, while metal below uses 5 and e, matching
				// their places in the intro chain rather than the case order.
				playMyAudio(6, "cbse_g08_s02_l06_02_sc13_13f");
			} else
				return;
			break;

		case R.id.metalcirclelayout:
			if (canclick) {
				canclick = false;
				if (metalclick) {

					metalclick = false;
					siftShow(metalcirclelayout, metallayout, 500, 10);
				} else {
					canclick = true;
				}
				playMyAudio(5, "cbse_g08_s02_l06_02_sc13_13e");
			} else
				return;
			break;
		}

	}

}
