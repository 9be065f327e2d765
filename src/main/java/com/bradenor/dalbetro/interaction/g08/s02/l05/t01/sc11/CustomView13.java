/*
 * Builds one animated screen: it inflates a layout into itself, loads two PNG images, moves two
 * text panels away from their final Y positions, hides three views, and schedules slides and fades
 * whose delays all count from the constructor. Audio starts at the end of construction, and a
 * ResourceUtil screen-destroy listener runs disposeAll and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l05.t01.sc11;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView13 extends DisposableRelativeLayout {

	public LayoutInflater inflator;
	public RelativeLayout rootcontainer;
	public RelativeLayout turnedtXTREL;

	public RelativeLayout carbonisationtXTREL;

	public TextView coalCapTxtVw;

	public TextView compromisesTxtvw;

	public ImageView backImgVw, arrowcoalImgVw;

	public AnimationSet animSetCNPsc01;

	public ScaleAnimation scaleCNPsc01;
	public TranslateAnimation transCNPsc01;

	public CustomView13(Context context) {
		super(context);

		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a null parent, the inflated root's layout parameters are not applied; addView then
		// attaches it with this layout's defaults.
		rootcontainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g08_s02_l05_t01_sc15, null);
		addView(rootcontainer);

		turnedtXTREL = (RelativeLayout) rootcontainer
				.findViewById(R.id.relturnedintosc10CnPT1);
		carbonisationtXTREL = (RelativeLayout) rootcontainer
				.findViewById(R.id.relcarbonisationsc10CnPT1);
		coalCapTxtVw = (TextView) rootcontainer
				.findViewById(R.id.tvcoalcapsc10CnPT1);
		compromisesTxtvw = (TextView) rootcontainer
				.findViewById(R.id.tvcomprisessc10CnPT1);
		backImgVw = (ImageView) rootcontainer.findViewById(R.id.ivframe2sc10CnPT1);
		arrowcoalImgVw = (ImageView) rootcontainer.findViewById(R.id.ivarrowanthracitesc10CnPT1);
		
		backImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_09"));
		arrowcoalImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_09aa"));
		
		// Set to the slides' start values before scheduling, so the panels stay out of place while
		// their delays run.
		turnedtXTREL.setY(ResourceUtil.getPixelsForDpX(-200));
		carbonisationtXTREL.setY(ResourceUtil.getPixelsForDpX(1000));
		// Zero alpha keeps these three views hidden until their fades start.
		arrowcoalImgVw.setAlpha(0.0f);
		compromisesTxtvw.setAlpha(0.0f);
		coalCapTxtVw.setAlpha(0.0f);

		// The top panel slides from -200 to 20 over 500 ms after a 4000 ms wait. It ends at 4500
		// ms, exactly when the arrow and caption fades begin.
		runAnimationTrans(turnedtXTREL, "y", 500, 4000,
				ResourceUtil.getPixelsForDpX(-200),
				ResourceUtil.getPixelsForDpX(20));
		
		runAnimationFade(arrowcoalImgVw, 0.0f, 1.0f, 500, 4500);
		runAnimationFade(coalCapTxtVw, 0.0f, 1.0f, 500, 4500);
		runAnimationFade(compromisesTxtvw, 0.0f, 1.0f, 500, 6000);
		
		// Last step: at 12000 ms the lower panel rises from 1000 to 440, ending at 12500 ms.
		runAnimationTrans(carbonisationtXTREL, "y", 500, 12000,
				ResourceUtil.getPixelsForDpX(1000),
				ResourceUtil.getPixelsForDpX(440));

		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
				}
		});
		ResourceUtil.forceGcAndNotify();
		ResourceUtil.playAudio("cbse_g08_s02_l05_t01_6a6_01");
	}

	public void runAnimationFade(View target, float from_alpha, float to_alpha,
			int duration, int startDelay) {
		ObjectAnimator fadeIn = ObjectAnimator.ofFloat(target, "alpha",
				from_alpha, to_alpha);
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.play(fadeIn);
		animatorSet.setDuration(duration);
		animatorSet.setStartDelay(startDelay);
		animatorSet.start();
	}

	/**
	 * animationType names the property that ObjectAnimator drives through its setter, so "y" calls
	 * setY. startPos and endPos are used unchanged, so callers supply values that are already
	 * converted.
	 */
	public void runAnimationTrans(View target, String animationType,
			int duration, final int startDelay, float startPos, float endPos) {
		ObjectAnimator fadeIn = ObjectAnimator.ofFloat(target, animationType,
				startPos, endPos);
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.play(fadeIn);
		animatorSet.setDuration(duration);
		animatorSet.setStartDelay(startDelay);
		animatorSet.start();
	}

}
