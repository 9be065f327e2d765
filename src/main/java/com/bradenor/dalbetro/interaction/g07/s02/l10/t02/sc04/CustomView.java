/*
 * Builds an animated screen by inflating a layout into itself, looking up its child views, then
 * running a chain of timed fade-ins with audio. The chain is driven by the step number passed to
 * fadeInAnim: when an animation ends, that number picks the next animations. The title leads to
 * the scroll area and time label, then to the arrow, count label and the drawn wave. After a long
 * delay the count label's step crossfades one panel into another and plays a second clip. A
 * destroy listener disposes the views and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l10.t02.sc04;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {
	public RelativeLayout rootContainer;
	public Context myCtx;

	public RelativeLayout brRateTotallayout, brRsTotallayout, scrolllayout,
			wimageView;
	public TextView titletxtview, inhalationtxtview, exhalationtxtview, timetxtview,
			countrestxtview;
	public ImageView arrowImgView;
	public HorizontalScrollView waveScrollView;

	public CustomView(Context context) {
		super(context);
		myCtx = context;
		LayoutInflater myinflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent and only then added to this layout, so it must come before
		// loadContainer, whose findViewById calls search this view's descendants.
		rootContainer = (RelativeLayout) myinflator.inflate(
				R.layout.cbse_g07_s02_l10_t02_sc03, null);
		this.addView(rootContainer);
		loadContainer();
		/**
		 * If Screen is destroyed
		 */
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	private void drawRoundedRect(View v, int color, int radius) {
		GradientDrawable shape = new GradientDrawable();
		shape.setColor(color);
		shape.setCornerRadius(radius);
		ResourceUtil.setBackgroundCompat(v, shape);
	}

	/**
	 * The DrawArc gets a red 2px stroke, a sine period of 31dp, maxY of 80dp, a left offset of
	 * 20dp and a step every 10 ms; the labels use step -2, which matches no case and ends their
	 * branch.
	 */
	private void drawWave() {
		DrawArc drawArc = new DrawArc(myCtx, Color.parseColor("#F72626"), 2,
				ResourceUtil.getDpAsPixelX(31), ResourceUtil.getDpAsPixelX(80),
				ResourceUtil.getDpAsPixelX(20), 10);
		wimageView.addView(drawArc);
		fadeInAnim(-2, inhalationtxtview, 0, 1, 1000, 500);
		fadeInAnim(-2, exhalationtxtview, 0, 1, 1000, 500);
		autoSmoothScroll();
	}

	/**
	 * Fades V from alpha froma to toa after startOffset ms; setFillAfter keeps the final alpha. On
	 * end, x selects the follow-up: 1, 2, 3 and 5 act, while 4 and negative values do nothing.
	 * Roughly, the title ends at 1.5 s, the scroll area at 3 s (drawing the wave), and the count
	 * label at 3 + 7 + 1 = 11 s.
	 */
	private void fadeInAnim(final int x, final View V, int froma, int toa,
			int dur, int startOffset) {
		final int toAlpha = toa;
		AlphaAnimation an = new AlphaAnimation(froma, toAlpha);
		an.setDuration(dur);
		an.setStartOffset(startOffset);
		an.setFillAfter(true);
		V.startAnimation(an);
		an.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation arg0) {
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				// A fade to zero also hides the view, so an invisible panel stays hidden rather
				// than only transparent.
				if (toAlpha == 0) {
					V.setVisibility(View.INVISIBLE);
				}
				// x chains the next step of the animation sequence
				switch (x) {
				case 1:
					fadeInAnim(2, scrolllayout, 0, 1, 1000, 500);
					fadeInAnim(-2, timetxtview, 0, 1, 1000, 500);
					break;
				case 2:
					// The 7000 ms offset holds the arrow and count label back while the wave
					// draws; only the count label's step 3 carries the chain on.
					fadeInAnim(-3, arrowImgView, 0, 1, 1000, 7000);
					fadeInAnim(3, countrestxtview, 0, 1, 1000, 7000);
					drawWave();
					break;
				case 3:
					// Adds a further 35 s delay, so the crossfade begins about 46 s after the
					// screen opens.
					crossfadelayout();
					break;
				case 4:
					break;
				case 5:
					ResourceUtil.playAudio("cbse_g07_s02_l10_t2_03b");
					break;
				}
			}
		});
	}

	private void loadContainer() {
		// Both shadow views get the same top-to-bottom grey gradient before the other lookups.
		gradientStartToEndColorForShadow(
				findViewById(R.id.brRsheadshwimgview), GradientDrawable.Orientation.TOP_BOTTOM);
		gradientStartToEndColorForShadow(findViewById(R.id.headshwimgview),
				GradientDrawable.Orientation.TOP_BOTTOM);
		brRateTotallayout = (RelativeLayout) findViewById(R.id.brRateTotallayout);
		titletxtview = (TextView) findViewById(R.id.titletxtview);
		drawRoundedRect(titletxtview, Color.parseColor("#007b6a"),
				ResourceUtil.getDpAsPixelX(8));
		scrolllayout = (RelativeLayout) findViewById(R.id.scrolllayout);
		waveScrollView = (HorizontalScrollView) findViewById(R.id.waveScrollView);
		wimageView = (RelativeLayout) findViewById(R.id.wimageView);
		arrowImgView = (ImageView) findViewById(R.id.arrowImgView);
		ResourceUtil.setBackgroundCompat(arrowImgView, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("l10_t2_3_2")));
		countrestxtview = (TextView) findViewById(R.id.countrestxtview);
		inhalationtxtview = (TextView) findViewById(R.id.inhalationtxtview);
		exhalationtxtview = (TextView) findViewById(R.id.exhalationtxtview);
		timetxtview = (TextView) findViewById(R.id.timetxtview);
		brRsTotallayout = (RelativeLayout) findViewById(R.id.brRsTotallayout);

		// Starts the whole sequence with step 1; the first clip plays at the same time.
		fadeInAnim(1, titletxtview, 0, 1, 1000, 500);
		ResourceUtil.playAudio("cbse_g07_s02_l10_t2_03a");
	}

	/**
	 * Posting on the scroll view waits 20 s, giving the wave time to grow before the view jumps to
	 * its right end.
	 */
	public void autoSmoothScroll() {
		waveScrollView.postDelayed(new Runnable() {
			public void run() {
				waveScrollView.fullScroll(View.FOCUS_RIGHT);
			}
		}, 20000);
	}

	public void crossfadelayout() {
		waveScrollView.postDelayed(new Runnable() {
			public void run() {
				// Both fades run together over 500 ms with no offset, so one panel replaces the
				// other. Only the incoming panel's step 5 plays the second clip.
				fadeInAnim(4, brRateTotallayout, 1, 0, 500, 0);
				fadeInAnim(5, brRsTotallayout, 0, 1, 500, 0);
			}
		}, 35000);
	}

	public void gradientStartToEndColorForShadow(View v, GradientDrawable.Orientation ori) {
		// The gradient goes from dark grey to mostly transparent black, giving a soft shadow edge.
		int colors[] = { Color.parseColor("#4c4c4c"),
				Color.parseColor("#1a000000") };
		GradientDrawable gd = new GradientDrawable(ori, colors);
		ResourceUtil.setBackgroundCompat(v, gd);
	}

}
