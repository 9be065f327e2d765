/*
 * Runs a timed reveal screen. It inflates a layout into itself, slides the heading and its shadow
 * upward, then fades in three panel pairs and a run of labels and dots on a staggered schedule
 * while narration audio plays. The constructor fixes the order: attach the layout, start the
 * heading motion, store the context, look up views and schedule fades through loadContainer, start
 * audio, then register a screen-destroy listener that calls disposeAll and releases the media
 * player. alphaAnimation builds every fade as one AlphaAnimation per view with its own start
 * offset.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t03.sc03;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {
	public ImageView ivIncludeCatDot, ivThallophytaDot;
	public RelativeLayout rlThallophyta, rlBryophata, rlPteridophyta,
			rlThalloDdLayout, rlBroyoDdLayout, rlPteriDdLayout;
	public TextView tvCryptograms, tvIncludes, tvThallophyta;
	public RelativeLayout rootContainer;
	public Context ctx;

	public CustomView(Context context) {
		super(context);

		LayoutInflater inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout must be added as a child before any findViewById call on this view, because
		// those lookups search this view's own hierarchy; the heading lookups and initView depend
		// on it.
		rootContainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g09_s02_l07_t3_02_01, null);
		addView(rootContainer);
		// The heading and its shadow get the same translationY range, 0 to -100 dp converted to
		// pixels, and the same timing arguments, so they move together.
		ViewHelper.animateFloatAndShow(findViewById(R.id.heading),
				"translationY", new float[] { 0,
						ResourceUtil.getDpAsPixelX(-100) }, 0, 500, 4000);
		ViewHelper.animateFloatAndShow(findViewById(R.id.headingshadow),
				"translationY", new float[] { 0,
						ResourceUtil.getDpAsPixelX(-100) }, 0, 500, 4000);
		this.ctx = context;

		// Must run after addView, since it looks up children and then schedules their fades.
		loadContainer();
		ResourceUtil.playAudio("cbse_g09_s02_l07_3_02_01");

		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();

			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Caches child views into fields. An id missing from the layout leaves its field null, and the
	 * matching alphaAnimation call would then throw a NullPointerException.
	 */
	private void initView() {
		rlThallophyta = (RelativeLayout) findViewById(R.id.rl_thallophyta);
		rlBryophata = (RelativeLayout) findViewById(R.id.rl_bryophata);
		rlPteridophyta = (RelativeLayout) findViewById(R.id.rl_pteridophyta);
		rlThalloDdLayout = (RelativeLayout) findViewById(R.id.rl_thallo_dd_layout);
		rlBroyoDdLayout = (RelativeLayout) findViewById(R.id.rl_broyo_dd_layout);
		rlPteriDdLayout = (RelativeLayout) findViewById(R.id.rl_pteri_dd_layout);

		tvCryptograms = (TextView) findViewById(R.id.tv_cryptograms);
		tvIncludes = (TextView) findViewById(R.id.tv_includes);
		tvThallophyta = (TextView) findViewById(R.id.tv_thallophyta);

		ivIncludeCatDot = (ImageView) findViewById(R.id.iv_include_cat);
		ivThallophytaDot = (ImageView) findViewById(R.id.iv_thallophyta);
	}

	/**
	 * The three panel pairs start at 5000, 6000 and 7000 ms, each lasting 1000 ms, so each pair
	 * finishes as the next begins. Panels fade up from half opacity; the texts and dots that
	 * follow start from zero.
	 */
	private void loadContainer() {
		initView();
		alphaAnimation(rlThallophyta, 5000, 1000, 0.5f, 1.0f);
		alphaAnimation(rlThalloDdLayout, 5000, 1000, 0.5f, 1.0f);
		alphaAnimation(rlBryophata, 6000, 1000, 0.5f, 1.0f);
		alphaAnimation(rlBroyoDdLayout, 6000, 1000, 0.5f, 1.0f);
		alphaAnimation(rlPteridophyta, 7000, 1000, 0.5f, 1.0f);
		alphaAnimation(rlPteriDdLayout, 7000, 1000, 0.5f, 1.0f);

		alphaAnimation(tvCryptograms, 8000, 1000, 0.0f, 1.0f);

		// Each dot leads its label by 500 ms: dot at 9000, label at 9500, second dot at 10000, and
		// the last label at 10500, which fades over 5000 ms and ends at 15500 ms.
		alphaAnimation(ivIncludeCatDot, 9000, 500, 0.0f, 1.0f);
		alphaAnimation(tvIncludes, 9500, 500, 0.0f, 1.0f);

		alphaAnimation(ivThallophytaDot, 10000, 500, 0.0f, 1.0f);
		alphaAnimation(tvThallophyta, 10500, 5000, 0.0f, 1.0f);
	}

	/**
	 * Offsets count from when each animation starts running, not from the previous fade, so the
	 * schedule in loadContainer is absolute rather than chained.
	 */
	public void alphaAnimation(final View view, int startOffset, int duration,
			float alphaFrom, float alphaTo) {
		AlphaAnimation alphaAnimation = new AlphaAnimation(alphaFrom, alphaTo);
		alphaAnimation.setStartOffset(startOffset);
		alphaAnimation.setDuration(duration);
		view.setAnimation(alphaAnimation);
		alphaAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				// Resetting the view's own alpha to 1 leaves the animation's alpha as the only
				// opacity applied, so the full alphaFrom-to-alphaTo range shows.
				view.setVisibility(View.VISIBLE);
				view.setAlpha(1.0f);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
			}
		});
	}

}
