/*
 * Builds an animated screen inside itself that reveals a heading and then three groups in turn.
 * Each group's label appears, then two containers and two labels fade in while sliding down 10dp,
 * 200 to 400 ms apart; when a new group arrives, the earlier headers and a connector line shift
 * left along x. setViewsPositionAndAlpha must run before startScreenAnimation so each view sits at
 * its animation's start value while the delay runs. Property animator sets are kept in
 * runningAnimators so the screen-destroy listener can cancel them before disposing views and
 * releasing the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t02.sc02;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.List;

public class CustomView2 extends DisposableRelativeLayout {

	/**
	 * Holds every AnimatorSet from runAnimationFade and runAnimationTrans so all can be cancelled
	 * when the screen is destroyed.
	 */
	private final List<AnimatorSet> runningAnimators = new ArrayList<AnimatorSet>();
	public LayoutInflater inflator;
	public RelativeLayout rootcontainer, woodREL, charCoalREL, KeroseneREL, petrolREL, cngREL, lpgREL, solidREL, liquidREL,
			GaseousREL;
	public ImageView LineOneImgVw, LineTwoImgVw, woodImgVwsc02, charcoalImgVwsc02, keroseneImgVwsc02, petrolImgVwsc02,
			cngImgVwsc02, lpgImgVwsc02;
	public TextView fuelTxtVw, fuelshadowTxtVw, woodTxtVw, solidTxtVw, charcoalTxTVw, liquidTxTVw, keroseneTxTVw, petrolTxTVw,
			gaseousTxTVw, lpgTxTVw, cngTxTVw;

	public CustomView2(Context context) {
		super(context);
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent and then added to this layout; all lookups below search
		// rootcontainer.
		rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g08_s02_l06_t02_sc02, null);
		this.addView(rootcontainer);

		woodREL = (RelativeLayout) rootcontainer.findViewById(R.id.relwoodCOMT2sc02);
		charCoalREL = (RelativeLayout) rootcontainer.findViewById(R.id.relCharcoalCOMT2sc02);
		KeroseneREL = (RelativeLayout) rootcontainer.findViewById(R.id.relKeroseneCOMT2sc02);
		petrolREL = (RelativeLayout) rootcontainer.findViewById(R.id.relPetrolCOMT2sc02);
		cngREL = (RelativeLayout) rootcontainer.findViewById(R.id.relCNGCOMT2sc02);
		lpgREL = (RelativeLayout) rootcontainer.findViewById(R.id.relLPGCOMT2sc02);
		solidREL = (RelativeLayout) rootcontainer.findViewById(R.id.relSolidCOMT2);
		liquidREL = (RelativeLayout) rootcontainer.findViewById(R.id.relLiquidCOMT2);
		GaseousREL = (RelativeLayout) rootcontainer.findViewById(R.id.relGaseousCOMT2);
		fuelTxtVw = (TextView) rootcontainer.findViewById(R.id.tvfuelCOMT2sc02);
		fuelshadowTxtVw = (TextView) rootcontainer.findViewById(R.id.tvfuelshadowCOMT2sc02);
		woodTxtVw = (TextView) rootcontainer.findViewById(R.id.tvWoodCOMT2sc02);
		solidTxtVw = (TextView) rootcontainer.findViewById(R.id.tvSolidCOMT2sc02);
		charcoalTxTVw = (TextView) rootcontainer.findViewById(R.id.tvCharcoalCOMT2sc02);
		liquidTxTVw = (TextView) rootcontainer.findViewById(R.id.tvLiquidCOMT2sc02);
		keroseneTxTVw = (TextView) rootcontainer.findViewById(R.id.tvKeroseneCOMT2sc02);
		petrolTxTVw = (TextView) rootcontainer.findViewById(R.id.tvPetrolCOMT2sc02);
		gaseousTxTVw = (TextView) rootcontainer.findViewById(R.id.tvGaseousCOMT2sc02);
		lpgTxTVw = (TextView) rootcontainer.findViewById(R.id.tvLPGCOMT2sc02);
		cngTxTVw = (TextView) rootcontainer.findViewById(R.id.tvCNGCOMT2sc02);
		LineTwoImgVw = (ImageView) rootcontainer.findViewById(R.id.ivline2sc02);
		LineOneImgVw = (ImageView) rootcontainer.findViewById(R.id.ivline1sc02);
		woodImgVwsc02 = (ImageView) rootcontainer.findViewById(R.id.ivwoodCOMT2sc02);
		charcoalImgVwsc02 = (ImageView) rootcontainer.findViewById(R.id.ivCharcoalCOMT2sc02);
		keroseneImgVwsc02 = (ImageView) rootcontainer.findViewById(R.id.ivKeroseneCOMT2sc02);
		petrolImgVwsc02 = (ImageView) rootcontainer.findViewById(R.id.ivPetrolCOMT2sc02);
		cngImgVwsc02 = (ImageView) rootcontainer.findViewById(R.id.ivCNGCOMT2sc02);
		lpgImgVwsc02 = (ImageView) rootcontainer.findViewById(R.id.ivLPGCOMT2sc02);

		setViewsPositionAndAlpha();
		assignResources();
		startScreenAnimation();
		// Cancels the tracked sets first so none fires after disposeAll, then clears the list and
		// releases the media player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				for (AnimatorSet set : runningAnimators) set.cancel();
				runningAnimators.clear();

				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
		ResourceUtil.playAudio("cbse_g08_s02_l06_t02_2");

	}

	/**
	 * Both connector lines use the same bitmap name, so they show the same image.
	 */
	private void assignResources() {
		woodImgVwsc02.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_01"));
		charcoalImgVwsc02.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_02"));
		keroseneImgVwsc02.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_03"));
		petrolImgVwsc02.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_04"));
		cngImgVwsc02.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_05"));
		lpgImgVwsc02.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_06"));
		LineOneImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_07"));
		LineTwoImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_07"));

	}

	/**
	 * Each y set here equals the start of that view's later y move, such as woodREL at 50dp going
	 * to 60dp, so the move begins without a jump; the alpha-0 views stay hidden until their fade.
	 */
	private void setViewsPositionAndAlpha() {

		// Heading and shadow start 100dp above, then drop to 0dp and 10dp, which leaves the shadow
		// 10dp lower.
		fuelshadowTxtVw.setY(ResourceUtil.getPixelsForDpX(-100));
		fuelTxtVw.setY(ResourceUtil.getPixelsForDpX(-100));
		LineOneImgVw.setAlpha(0f);
		LineTwoImgVw.setAlpha(0f);
		liquidREL.setAlpha(0f);
		GaseousREL.setAlpha(0f);
		solidTxtVw.setAlpha(0f);
		woodREL.setAlpha(0f);
		charCoalREL.setAlpha(0f);
		woodTxtVw.setAlpha(0f);
		charcoalTxTVw.setAlpha(0f);
		keroseneTxTVw.setAlpha(0f);
		petrolTxTVw.setAlpha(0f);
		KeroseneREL.setAlpha(0f);
		petrolREL.setAlpha(0f);
		cngREL.setAlpha(0f);
		lpgTxTVw.setAlpha(0f);
		cngTxTVw.setAlpha(0f);
		lpgREL.setAlpha(0f);
		gaseousTxTVw.setAlpha(0f);
		// The three group labels start at -10dp and later slide to 5dp, a 15dp drop.
		liquidTxTVw.setY(ResourceUtil.getPixelsForDpX(-10));
		solidTxtVw.setY(ResourceUtil.getPixelsForDpX(-10));
		gaseousTxTVw.setY(ResourceUtil.getPixelsForDpX(-10));
		woodREL.setY(ResourceUtil.getPixelsForDpX(50));
		woodTxtVw.setY(ResourceUtil.getPixelsForDpX(175));
		charcoalTxTVw.setY(ResourceUtil.getPixelsForDpX(365));
		charCoalREL.setY(ResourceUtil.getPixelsForDpX(233));
		KeroseneREL.setY(ResourceUtil.getPixelsForDpX(50));
		petrolREL.setY(ResourceUtil.getPixelsForDpX(233));
		keroseneTxTVw.setY(ResourceUtil.getPixelsForDpX(175));
		petrolTxTVw.setY(ResourceUtil.getPixelsForDpX(365));
		cngREL.setY(ResourceUtil.getPixelsForDpX(50));
		lpgREL.setY(ResourceUtil.getPixelsForDpX(233));
		cngTxTVw.setY(ResourceUtil.getPixelsForDpX(175));
		lpgTxTVw.setY(ResourceUtil.getPixelsForDpX(365));

	}

	/**
	 * Times are delays in ms: heading at 1500, solid group 1800 to 2600, first shift at 3000,
	 * first line at 3200, liquid group 3500 to 4400, second shift and second line at 5000, gaseous
	 * group 5500 to 6800. A fade and a move on the same view with the same delay run together on
	 * separate properties.
	 */
	private void startScreenAnimation() {
		runAnimationTrans(fuelTxtVw, "y", 500, 1500, ResourceUtil.getPixelsForDpX(-100),
				ResourceUtil.getPixelsForDpX(0));
		runAnimationTrans(fuelshadowTxtVw, "y", 500, 1500, ResourceUtil.getPixelsForDpX(-100),
				ResourceUtil.getPixelsForDpX(10));
		runAnimationFade(solidTxtVw, 0f, 1f, 500, 1800);
		runAnimationTrans(solidTxtVw, "y", 500, 1800, ResourceUtil.getPixelsForDpX(-10),
				ResourceUtil.getPixelsForDpX(5));
		// Item pattern: a 500 ms fade while sliding 10dp down from the preset y, with each next
		// item 200 ms later.
		runAnimationFade(woodREL, 0f, 1f, 500, 2000);
		runAnimationTrans(woodREL, "y", 500, 2000, ResourceUtil.getPixelsForDpX(50), ResourceUtil.getPixelsForDpX(60));
		runAnimationFade(woodTxtVw, 0f, 1f, 500, 2200);
		runAnimationTrans(woodTxtVw, "y", 500, 2200, ResourceUtil.getPixelsForDpX(175),
				ResourceUtil.getPixelsForDpX(185));
		runAnimationFade(charCoalREL, 0f, 1f, 500, 2400);
		runAnimationTrans(charCoalREL, "y", 500, 2400, ResourceUtil.getPixelsForDpX(233),
				ResourceUtil.getPixelsForDpX(243));
		runAnimationFade(charcoalTxTVw, 0f, 1f, 500, 2600);
		runAnimationTrans(charcoalTxTVw, "y", 500, 2600, ResourceUtil.getPixelsForDpX(365),
				ResourceUtil.getPixelsForDpX(375));
		// The solid header is never faded, only moved: 390dp to 220dp here, then to 110dp at 5000;
		// these x values go through getDpAsPixelX.
		runAnimationTrans(solidREL, "x", 500, 3000, ResourceUtil.getDpAsPixelX(390),
				ResourceUtil.getDpAsPixelX(220));
		runAnimationFade(LineOneImgVw, 0f, 1f, 500, 3200);
		// Made visible while its alpha is still 0, so it shows only as the fade at 3500 runs.
		liquidREL.setVisibility(View.VISIBLE);
		runAnimationFade(liquidREL, 0f, 1f, 500, 3500);
		runAnimationFade(liquidTxTVw, 0f, 1f, 500, 3500);
		runAnimationTrans(liquidTxTVw, "y", 500, 3500, ResourceUtil.getPixelsForDpX(-10),
				ResourceUtil.getPixelsForDpX(5));
		runAnimationFade(KeroseneREL, 0f, 1f, 500, 3800);
		runAnimationTrans(KeroseneREL, "y", 500, 3800, ResourceUtil.getPixelsForDpX(50),
				ResourceUtil.getPixelsForDpX(60));
		runAnimationFade(keroseneTxTVw, 0f, 1f, 500, 4000);
		runAnimationTrans(keroseneTxTVw, "y", 500, 4000, ResourceUtil.getPixelsForDpX(175),
				ResourceUtil.getPixelsForDpX(185));
		runAnimationFade(petrolREL, 0f, 1f, 500, 4200);
		runAnimationTrans(petrolREL, "y", 500, 4200, ResourceUtil.getPixelsForDpX(233),
				ResourceUtil.getPixelsForDpX(243));
		runAnimationFade(petrolTxTVw, 0f, 1f, 500, 4400);
		runAnimationTrans(petrolTxTVw, "y", 500, 4400, ResourceUtil.getPixelsForDpX(365),
				ResourceUtil.getPixelsForDpX(375));
		// Second shift: the solid header, first line and liquid header all move left together, by
		// 110dp, 150dp and 160dp, as the second line fades in.
		runAnimationTrans(solidREL, "x", 500, 5000, ResourceUtil.getDpAsPixelX(220),
				ResourceUtil.getDpAsPixelX(110));
		runAnimationTrans(LineOneImgVw, "x", 500, 5000, ResourceUtil.getDpAsPixelX(470),
				ResourceUtil.getDpAsPixelX(320));
		runAnimationTrans(liquidREL, "x", 500, 5000, ResourceUtil.getDpAsPixelX(550),
				ResourceUtil.getDpAsPixelX(390));
		runAnimationFade(LineTwoImgVw, 0f, 1f, 500, 5000);
		// Like liquidREL, made visible at alpha 0 and faded in at 5500.
		GaseousREL.setVisibility(View.VISIBLE);
		runAnimationFade(GaseousREL, 0f, 1f, 500, 5500);
		runAnimationFade(gaseousTxTVw, 0f, 1f, 500, 5800);
		runAnimationTrans(gaseousTxTVw, "y", 500, 5800, ResourceUtil.getPixelsForDpX(-10),
				ResourceUtil.getPixelsForDpX(5));
		runAnimationFade(cngREL, 0f, 1f, 500, 6000);
		runAnimationTrans(cngREL, "y", 500, 6000, ResourceUtil.getPixelsForDpX(50),
				ResourceUtil.getPixelsForDpX(60));
		runAnimationFade(cngTxTVw, 0f, 1f, 500, 6200);
		runAnimationTrans(cngTxTVw, "y", 500, 6200, ResourceUtil.getPixelsForDpX(175),
				ResourceUtil.getPixelsForDpX(185));
		runAnimationFade(lpgREL, 0f, 1f, 500, 6400);
		runAnimationTrans(lpgREL, "y", 500, 6400, ResourceUtil.getPixelsForDpX(233),
				ResourceUtil.getPixelsForDpX(243));
		// The last label starts 400 ms after lpgREL instead of 200, so the sequence ends at 7300.
		runAnimationFade(lpgTxTVw, 0f, 1f, 500, 6800);
		runAnimationTrans(lpgTxTVw, "y", 500, 6800, ResourceUtil.getPixelsForDpX(365),
				ResourceUtil.getPixelsForDpX(375));

	}

	/**
	 * Fades alpha from start to end over duration ms after a start delay of delay ms; the set's
	 * duration overrides its child's.
	 */
	public void runAnimationFade(final View v, float start, float end, int duration, int delay) {
		AnimatorSet alphaAnimatorSet = new AnimatorSet();
		runningAnimators.add(alphaAnimatorSet);
		ObjectAnimator alpha = ObjectAnimator.ofFloat(v, "alpha", start, end);
		alphaAnimatorSet.play(alpha);
		alphaAnimatorSet.setDuration(duration);
		alphaAnimatorSet.setStartDelay(delay);
		alphaAnimatorSet.start();

	}

	/**
	 * Moves the float property named by string between absolute pixel values; the delay and the
	 * start are left to ViewHelper.startDelayedWithInterpolator.
	 */
	public void runAnimationTrans(final View v, String property, int duration, int delay, float start, float end) {
		AnimatorSet alphaAnimatorSet = new AnimatorSet();
		runningAnimators.add(alphaAnimatorSet);
		ObjectAnimator alpha = ObjectAnimator.ofFloat(v, property, start, end);
		alphaAnimatorSet.play(alpha);
		alphaAnimatorSet.setDuration(duration);
		ViewHelper.startDelayedWithInterpolator(alphaAnimatorSet, (long) delay);

	}
}
