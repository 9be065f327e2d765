/*
 * Animated screen with no user input. The constructor inflates the layout, loads the marker
 * bitmaps and the background, and hides the text and four panels. It then schedules a staggered
 * fade and slide for each of them and starts the narration clip. Each helper runs one
 * ObjectAnimator inside its own AnimatorSet, so every call starts independently with its own
 * delay. Teardown releases the media player and clears the views' animations.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t01.sc09;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewsc9 extends RelativeLayout {

	public LayoutInflater		mInflator;
	public RelativeLayout		rootContainer, relrootbg;
	public RelativeLayout		RELliquid, RELsolid, RELgas, RELvaccum;
	public ImageView			liquidRt, gasRt, solidRt, vaccumRt;
	public TextView				txt;
	/**
	 * Narration clip names; the array holds one entry, so 0 is the only valid index for
	 * setAudioHandler.
	 */
	public static String[]		audioFileIds	= {
													"cbse_g08_s02_l13_t01_sc09_9"
													};

	public CustomViewsc9(final Context context) {
		super(context);

		mInflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflator.inflate(R.layout.cbse_g08_s02_l13_t01_sc09, null);
		addView(rootContainer);
		relrootbg = (RelativeLayout) rootContainer.findViewById(R.id.relsc9);
		RELliquid = (RelativeLayout) rootContainer.findViewById(R.id.RELliquidSC9);
		RELsolid = (RelativeLayout) rootContainer.findViewById(R.id.RELsolidSC9);
		RELgas = (RelativeLayout) rootContainer.findViewById(R.id.RELgasSC9);
		RELvaccum = (RelativeLayout) rootContainer.findViewById(R.id.RELvaccumSC9);
		txt = (TextView) rootContainer.findViewById(R.id.tvSC9);

		liquidRt = (ImageView) rootContainer.findViewById(R.id.ivliquidRTSC9);
		gasRt = (ImageView) rootContainer.findViewById(R.id.ivgasRTSC9);
		solidRt = (ImageView) rootContainer.findViewById(R.id.ivsolidRTSC9);
		vaccumRt = (ImageView) rootContainer.findViewById(R.id.ivvaccumRTSC9);

		liquidRt.setImageBitmap(ResourceUtil.getPngBitmap("t2_09_01"));
		solidRt.setImageBitmap(ResourceUtil.getPngBitmap("t2_09_01"));
		gasRt.setImageBitmap(ResourceUtil.getPngBitmap("t2_09_01"));
		// vaccumRt is the only marker that gets a different bitmap from the other three.
		vaccumRt.setImageBitmap(ResourceUtil.getPngBitmap("wrong"));
		// The BitmapDrawable is built with getResources() so the bitmap is scaled for the screen
		// density.
		ResourceUtil.setBackgroundCompat(relrootbg, new BitmapDrawable(getResources(), ResourceUtil
				.getPngBitmap("t2_09_03")));

		// Hidden first so each view stays invisible during its animation's start delay.
		RELliquid.setAlpha(0f);
		RELsolid.setAlpha(0f);
		RELgas.setAlpha(0f);
		RELvaccum.setAlpha(0f);
		txt.setAlpha(0f);
		// Staggered entry in ms: txt 1000–1500, RELsolid 3000–3500, RELliquid 3500–4000, RELgas
		// 4200–4700, RELvaccum 5000–5500. Each view's fade and slide share a duration and delay,
		// so they move together.
		runAnimationFade(txt, 0, 1, 500, 1000);
		runAnimationTrans(txt, "y", 500, 1000, ResourceUtil.getPixelsForDpX(60), ResourceUtil.getPixelsForDpX(80));
		runAnimationFade(RELsolid, 0, 1, 500, 3000);
		runAnimationTrans(RELsolid, "y", 500, 3000, ResourceUtil.getPixelsForDpX(100), ResourceUtil
				.getPixelsForDpX(140));
		runAnimationFade(RELliquid, 0, 1, 500, 3500);
		runAnimationTrans(RELliquid, "y", 500, 3500, ResourceUtil.getPixelsForDpX(140), ResourceUtil
				.getPixelsForDpX(205));
		runAnimationFade(RELgas, 0, 1, 500, 4200);
		runAnimationTrans(RELgas, "y", 500, 4200, ResourceUtil.getPixelsForDpX(235), ResourceUtil
				.getPixelsForDpX(270));
		runAnimationFade(RELvaccum, 0, 1, 500, 5000);
		runAnimationTrans(RELvaccum, "y", 500, 5000, ResourceUtil.getPixelsForDpX(290),
				ResourceUtil.getPixelsForDpX(335));

		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener(){

			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
				RELsolid.clearAnimation();
				RELliquid.clearAnimation();
				RELgas.clearAnimation();
				RELvaccum.clearAnimation();
				txt.clearAnimation();
			}});
		
		ResourceUtil.forceGcAndNotify();		
		// Narration starts at once, and the already scheduled animations run alongside it.
		playAssociatedComponents(0);
	}

	public static void setAudioHandler(int attr) {
		ResourceUtil.playAudio(audioFileIds[attr]);		
	}

	public void playAssociatedComponents(int lastCompID) {
		switch (lastCompID) {

			case 0 :
				setAudioHandler(0);
				break;
			case 1 :

				setAudioHandler(1);
				break;

		}
	}

	/**
	 * Animates alpha from valbeg to valend over duration ms after offset ms, using the default
	 * easing since no interpolator is set. For example, (RELsolid, 0, 1, 500, 3000) keeps the
	 * panel hidden for 3 s and has it fully shown at 3.5 s.
	 */
	public void runAnimationFade(View view, float valbeg, float valend, int duration, int offset) {

		AnimatorSet animSetXY = new AnimatorSet();

		ObjectAnimator anim1 = ObjectAnimator.ofFloat(view, "alpha", valbeg, valend);
		animSetXY.play(anim1);
		animSetXY.setDuration(duration);
		animSetXY.setStartDelay(offset);
		animSetXY.start();

	}

	/**
	 * mode names the float property, so "x" or "y" moves the view through setX/setY to absolute
	 * positions in its parent, and AccelerateInterpolator starts slow and speeds up. For example,
	 * txt goes from getPixelsForDpX(60) to getPixelsForDpX(80) in y between 1000 and 1500 ms.
	 */
	public void runAnimationTrans(View view, String mode, int duration, int offset, float valbeg, float valend) {

		AnimatorSet animSetXY = new AnimatorSet();

		ObjectAnimator anim1 = ObjectAnimator.ofFloat(view, mode, valbeg, valend);
		animSetXY.play(anim1);
		animSetXY.setDuration(duration);
		animSetXY.setStartDelay(offset);
		animSetXY.setInterpolator(new AccelerateInterpolator());
		animSetXY.start();

	}
}
