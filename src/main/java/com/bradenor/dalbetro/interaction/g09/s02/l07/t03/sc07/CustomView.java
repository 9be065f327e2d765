/*
 * Builds a screen that inflates one layout and then fades in its child views one after another
 * over about sixteen and a half seconds, while an audio clip plays and the heading and its shadow
 * slide up. The constructor attaches the layout before anything else, because every lookup goes
 * through this view. It then caches the children and schedules their fades through alphaAnimation,
 * starts the audio and the heading motion, and registers cleanup for when the screen is destroyed.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t03.sc07;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout{

	public RelativeLayout rlGymnosperm, rlGymnoDdLayout, rlAngiosperm;
	public RelativeLayout rlAngiospermDdLayout, rlDicot, rlMonocot;
	public TextView tvDicotYesLayout, tvCryptograms, tvIncludes;
	public TextView tvThallophyta;
	public Context ctx;
	public ImageView ivIncludeCatDot ,ivThallophytaDot;
	public RelativeLayout rootContainer;
	public CustomView(Context context) {
		super(context);
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, so the layout root's own layout_ attributes are not applied,
		// and addView below gives it default layout params.
		rootContainer = (RelativeLayout) layoutInflater.inflate(
				R.layout.cbse_g09_s02_l07_t3_02_02, null);
		this.addView(rootContainer);
		ctx = context;
		// Must come after addView, because initView finds children through this view; before the
		// layout is attached every lookup would return null.
		loadContainer();
		
		ResourceUtil.playAudio("cbse_g09_s02_l07_3_02_02");
		
		
		ViewHelper.animateFloatAndShow(findViewById(R.id.heading), "translationY", new float[]{0, ResourceUtil.getDpAsPixelX(-100)}, 0, 500, 4000);
		View heading=findViewById(R.id.headingshadow);
		// The shadow moves by the same offset, 100 dp converted to pixels, over 500 ms after a
		// 4000 ms delay. It is made visible at once rather than when the move starts.
		ObjectAnimator oa=ObjectAnimator.ofFloat(heading, "translationY", new float[]{0,ResourceUtil.getDpAsPixelX(-100)});
		heading.setVisibility(View.VISIBLE);
		oa.setDuration(500);
		oa.setStartDelay(4000);
		oa.start();
		
		// When the screen is destroyed, the callback disposes this view through disposeAll and
		// releases the media player.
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
	 * Caches the layout's children in fields. A missing id leaves its field null, and
	 * alphaAnimation then fails on it; a view of another type makes the cast throw.
	 */
	private void initView() {
		rlGymnosperm = (RelativeLayout) findViewById(R.id.rl_gymnosperm);
		rlGymnoDdLayout = (RelativeLayout) findViewById(R.id.rl_gymno_dd_layout);
		rlAngiosperm = (RelativeLayout) findViewById(R.id.rl_angiosperm);
		rlAngiospermDdLayout = (RelativeLayout) findViewById(R.id.rl_angiosperm_dd_layout);
		rlDicot = (RelativeLayout) findViewById(R.id.rl_dicot);
		tvDicotYesLayout = (TextView) findViewById(R.id.tv_dicot_yes_layout);
		rlMonocot = (RelativeLayout) findViewById(R.id.rl_monocot);
		tvCryptograms = (TextView) findViewById(R.id.tv_cryptograms);
		tvIncludes = (TextView) findViewById(R.id.tv_includes);
		tvThallophyta = (TextView) findViewById(R.id.tv_thallophyta);
		ivIncludeCatDot = (ImageView) findViewById(R.id.iv_include_cat);
		ivThallophytaDot = (ImageView) findViewById(R.id.iv_thallophyta);
	}

	private void loadContainer() {
		initView();

		// Each container is paired with its label at the same offset so the two fade together. For
		// example, the gymnosperm pair goes from 0.4 to full alpha between 5000 and 6000 ms.
		alphaAnimation(rlGymnosperm, 5000, 1000, 0.4f, 1.0f);
		alphaAnimation(rlGymnoDdLayout, 5000, 1000, 0.4f, 1.0f);

		alphaAnimation(rlAngiosperm, 7000, 1000, 0.4f, 1.0f);
		alphaAnimation(rlAngiospermDdLayout, 7000, 1000, 0.4f, 1.0f);

		alphaAnimation(rlDicot, 11000, 1000, 0.4f, 1.0f);
		alphaAnimation(tvDicotYesLayout, 11000, 1000, 0.4f, 1.0f);

		// Monocot starts at 10000 ms, before the dicot pair at 11000 ms, so it brightens first
		// even though it comes later in this list.
		alphaAnimation(rlMonocot, 10000, 1000, 0.4f, 1.0f);

		// These five start fully transparent and are offset 1000 ms apart, so each appears after
		// the one before; the last ends at 16000 + 500 = 16500 ms.
		alphaAnimation(tvCryptograms, 12000, 1000, 0.0f, 1.0f);
		alphaAnimation(ivIncludeCatDot, 13000, 500, 0.0f, 1.0f);
		alphaAnimation(tvIncludes, 14000, 500, 0.0f, 1.0f);
		alphaAnimation(ivThallophytaDot, 15000, 500, 0.0f, 1.0f);
		alphaAnimation(tvThallophyta, 16000, 500, 0.0f, 1.0f);

	}

	/**
	 * Attaches a delayed fade to view. startOffset is the delay in ms, duration is the fade
	 * length, and the two alphas are the start and end opacity.
	 */
	public void alphaAnimation(final View view, int startOffset, int duration,
			float startalpha, float endalpha) {
		AlphaAnimation alphaAnim = new AlphaAnimation(startalpha, endalpha);
		alphaAnim.setStartOffset(startOffset);
		alphaAnim.setDuration(duration);

		// setAnimation only attaches the animation, so it runs once the view is drawn and the
		// offsets count from that first frame.
		view.setAnimation(alphaAnim);

		alphaAnim.setAnimationListener(new Animation.AnimationListener() {

			// start event of animation:
			@Override
			public void onAnimationStart(Animation animation) {
				// Makes the view visible and opaque when the fade begins, so what shows is the
				// animation's alpha and not a hidden state set in the layout.
				view.setVisibility(View.VISIBLE);
				view.setAlpha(1.0f);
			}

			// end event of animation:
			@Override
			public void onAnimationEnd(Animation animation) {
			}

			// repeat event of animation:
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
	}
}
