/*
 * Builds a seven-step animated walkthrough of a coil turning with a split-ring commutator, with a
 * caption that changes at each step and thumbnails that replay a single step. The constructor
 * inflates the layout, looks up views into three index-based arrays, styles the step buttons,
 * wires click listeners according to slide states saved in Prefs, and then starts animation1. Each
 * animationN resets the frame through showHide, reveals its overlays and, while buttonNotClicked
 * holds, posts the next step six seconds later. Two seconds after animation7 starts, the
 * thumbnails and the fourth step button are wired. onClick then maps step buttons to ResourceUtil
 * state requests and thumbnails to a single replayed step.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l13.t02.sc13;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.AnimationHelper;
import common.lib.app.module.view.BaseScreenView;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;

public class CustomView_T2_02_01_c extends BaseScreenView implements View.OnClickListener {

	public Context context;
	public Prefs pref = null;

	public AnimationHelper viewAnimation = new AnimationHelper();

	/**
	 * Animation7's delayed task and enableClick change this, setting it to false. After that, a
	 * step chosen from a thumbnail plays alone and does not chain.
	 */
	public boolean buttonNotClicked = true;
	public RelativeLayout rootContainer;
	/**
	 * Indices 0-5 are the step buttons, 6-11 their shadows, 12 the caption, 13-15 the finger texts
	 * and 16-19 the A-D coil labels, following the order of TextId.
	 */
	public TextView[] text = new TextView[20];
	/**
	 * Indices 0-6 are the per-step frames, 7 the centre image, 8 the finger image, 9-15 the step
	 * thumbnails that enableClick indexes, and 16 the centre circuit image.
	 */
	public ImageView[] image = new ImageView[17];
	/**
	 * Index 5 uses the same id as image[16], so both entries look up the same view.
	 */
	public ImageView[] animationImage = new ImageView[9];

	public CustomView_T2_02_01_c(Context context) {
		super(context);
		this.context = context;

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g10_s02_l13_sc_t2_02_01_3, null);
		addView(rootContainer);

		pref = Prefs.getInstance(context);

		// Each id array must hold at least as many ids as its target array's length, in the index
		// order the rest of the class relies on; an id missing from the layout leaves a null entry
		// that fails on first use.
		int[] TextId = { R.id.step1, R.id.step2, R.id.step3, R.id.step4, R.id.step5, R.id.step6, R.id.step1Shadow, R.id.step2Shadow,
				R.id.step3Shadow, R.id.step4Shadow, R.id.step5Shadow, R.id.step6Shadow, R.id.bottomText, R.id.fingerText1, R.id.fingerText2,
				R.id.fingerText3, R.id.aText, R.id.bText, R.id.cText, R.id.dText };

		int[] imageId = { R.id.animation1, R.id.animation2, R.id.animation3, R.id.animation4, R.id.animation5, R.id.animation6,
				R.id.animation7, R.id.centerImage, R.id.fingerImage, R.id.animation11, R.id.animation22, R.id.animation33, R.id.animation44,
				R.id.animation55, R.id.animation66, R.id.animation77, R.id.centerCircuitImage };

		int[] animationImageId = { R.id.yellowArrow1, R.id.yellowArrow2, R.id.circularArrow, R.id.circularArrowReverse, R.id.circularArrowRound,
				R.id.centerCircuitImage, R.id.centerCircuit, R.id.centerCircuit2, R.id.centerCircuit2Reverse };

		for (int i = 0; i < animationImage.length; i++) {
			animationImage[i] = (ImageView) this.findViewById(animationImageId[i]);
		}

		for (int i = 0; i < text.length; i++) {
			text[i] = (TextView) this.findViewById(TextId[i]);
		}

		for (int i = 0; i < image.length; i++) {
			image[i] = (ImageView) this.findViewById(imageId[i]);
		}

		// The helper's return value becomes the next index, so these loops end only if it advances
		// i; the first loop covers the step buttons text[0..5] and the second their shadows
		// text[6..11].
		int i = 0;

		while (i < 6) {
			i = ViewHelper.setBackgroundStateSum("#7fd4ff", "#bedcc0", 180, text[i], i, 1);
		}

		// These calls run after the loop and replace its backgrounds for steps 1-3; steps 1 and 2
		// get the same drawable later given to unlocked steps 4-6, while step 3 keeps a different
		// one until animation7's delayed task recolours it.
		ResourceUtil.setBackgroundCompat(text[2], ResourceUtil.createColorStateDrawable("#7fd4ff", "#3bb9ff", 180));

		ResourceUtil.setBackgroundCompat(text[0], ResourceUtil.createColorStateDrawable("#7fd4ff", "#007236", 180));
		ResourceUtil.setBackgroundCompat(text[1], ResourceUtil.createColorStateDrawable("#7fd4ff", "#007236", 180));

		while (i < 12) {
			i = ViewHelper.setBackgroundStateSum("#000000", "#000000", 180, text[i], i, 1);
		}

		// The keys read below decide which extra controls are live when the screen is built; key 3
		// is written by animation7's delayed task.
		pref.setSlideState("33", true);

		text[1].setOnClickListener(this);
		text[0].setOnClickListener(this);

		// The chain starts on every construction, even when the thumbnails are already unlocked,
		// because buttonNotClicked starts true.
		animation1();

		// A saved key 3 means animation7's unlock has run on an earlier visit, so the seven
		// thumbnails image[9..15] are clickable from the start.
		if (pref.isSlideState("3")) {
			for (int j = 9; j < 16; j++) {
				image[j].setOnClickListener(this);
			}
		}

		if (pref.isSlideState("44")) {
			text[3].setOnClickListener(this);
			ResourceUtil.setBackgroundCompat(text[3], ResourceUtil.createColorStateDrawable("#7fd4ff", "#007236", 180));
		}

		if (pref.isSlideState("55")) {
			text[4].setOnClickListener(this);
			ResourceUtil.setBackgroundCompat(text[4], ResourceUtil.createColorStateDrawable("#7fd4ff", "#007236", 180));
		}

		if (pref.isSlideState("66")) {
			text[5].setOnClickListener(this);
			ResourceUtil.setBackgroundCompat(text[5], ResourceUtil.createColorStateDrawable("#7fd4ff", "#007236", 180));
		}

		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {

				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});

		ResourceUtil.forceGcAndNotify();

	}

	// Fades the bottom caption out, then shows the new text sliding in after a second
	public void animation(final String textString, String resourceKey, boolean flag) {
		viewAnimation.animateAlphaTranslate(text[12], 1f, 0f, 0f, 0f, 0f, 0f, 200, 0);
		// The one-second delay lets the 200 ms fade-out finish before the text changes; the
		// fade-in then takes alpha from 0 to 1 over 500 ms, with one offset set to 40 dp converted
		// to pixels.
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				text[12].setText(textString);
				viewAnimation.animateAlphaTranslate(text[12], 0f, 1f, 0f, 0f, ResourceUtil.getDpAsPixelX(40), 0f, 500, 0);
			}
		}, 1000);
	}

	/**
	 * Every step sets all four coil labels itself, because a thumbnail can jump to any step out of
	 * order.
	 */
	public void animation1() {
		disposeAll();
		showHide(true);
		showHide(0);
		animation("To avoid change in direction of movement of the coil", "t2_02_01_a17", true);
		animationImage[0].setVisibility(View.VISIBLE);
		animationImage[1].setVisibility(View.VISIBLE);
		animationImage[6].setVisibility(View.VISIBLE);
		text[16].setText("A");
		text[17].setText("B");
		text[18].setText("C");
		text[19].setText("D");

		// The flag is checked when the step starts, so once a thumbnail click has cleared it, the
		// replayed step does not post its successor; in the automatic run the steps are six
		// seconds apart.
		if (buttonNotClicked) {
			postThreadDelayed(new Runnable() {

				@Override
				public void run() {
					animation2();
				}
			}, 6000);
		}
	}

	/**
	 * Step 2 adds a fade of overlay 7 from alpha 0 to 1 on top of the two yellow arrows.
	 */
	public void animation2() {
		disposeAll();
		showHide(true);
		showHide(1);
		text[16].setText("A");
		text[17].setText("B");
		text[18].setText("C");
		text[19].setText("D");
		animationImage[0].setVisibility(View.VISIBLE);
		animationImage[1].setVisibility(View.VISIBLE);
		animationImage[7].setVisibility(View.VISIBLE);
		viewAnimation.animateAlphaTranslate(animationImage[7], 0f, 1f, 0f, 0f, 0f, 0f, 500, 500);
		animation("Each side of the coil is attached to a split-ring commutator", "t2_02_01_a18", true);

		if (buttonNotClicked) {
			postThreadDelayed(new Runnable() {

				@Override
				public void run() {
					animation3();
				}
			}, 6000);
		}

	}

	/**
	 * Step 3 keeps overlay 7 visible and fades in overlay 5, the centre circuit image.
	 */
	public void animation3() {
		disposeAll();
		showHide(true);
		showHide(2);
		text[16].setText("A");
		text[17].setText("B");
		text[18].setText("C");
		text[19].setText("D");
		animationImage[0].setVisibility(View.VISIBLE);
		animationImage[1].setVisibility(View.VISIBLE);
		animationImage[7].setVisibility(View.VISIBLE);
		viewAnimation.animateAlphaTranslate(animationImage[5], 0f, 1f, 0f, 0f, 0f, 0f, 500, 500);
		animation("Two carbon brushes are attached to two terminals of a source of electricity", "t2_02_01_a19", false);

		if (buttonNotClicked) {
			postThreadDelayed(new Runnable() {

				@Override
				public void run() {
					animation4();
				}
			}, 6000);
		}

	}

	/**
	 * showHide(3) runs before showHide(true) here, unlike in the other steps; the order does not
	 * matter because the two overloads touch separate views.
	 */
	public void animation4() {
		disposeAll();
		showHide(3);
		showHide(true);
		animationImage[0].setVisibility(View.VISIBLE);
		animationImage[1].setVisibility(View.VISIBLE);
		animationImage[5].setVisibility(View.VISIBLE);
		animationImage[7].setVisibility(View.VISIBLE);

		text[16].setText("A");
		text[17].setText("B");
		text[18].setText("C");
		text[19].setText("D");

		viewAnimation.animateAlphaTranslate(animationImage[2], 0f, 1f, 0f, 0f, 0f, 0f, 500, 500);
		animation("After half rotation", "t2_02_01_a20", false);
		if (buttonNotClicked) {
			postThreadDelayed(new Runnable() {

				@Override
				public void run() {
					animation5();
				}
			}, 6000);
		}

	}

	/**
	 * From step 5 on, the labels read C, D, A, B, following the half rotation announced in step 4;
	 * overlays 3 and 8 take the place of overlays 2 and 7.
	 */
	public void animation5() {
		disposeAll();
		showHide(true);
		showHide(4);
		text[16].setText("C");
		text[17].setText("D");
		text[18].setText("A");
		text[19].setText("B");
		animationImage[0].setVisibility(View.VISIBLE);
		animationImage[1].setVisibility(View.VISIBLE);
		animationImage[3].setVisibility(View.VISIBLE);
		animationImage[5].setVisibility(View.VISIBLE);
		animationImage[8].setVisibility(View.VISIBLE);

		animation("The direction of current in any arm of the coil gets reversed", "t2_02_01_a21", false);

		if (buttonNotClicked) {
			postThreadDelayed(new Runnable() {

				@Override
				public void run() {
					animation6();
				}
			}, 6000);
		}
	}

	/**
	 * The yellow arrows are faded back in rather than shown at once, since showHide(5) has just
	 * hidden every overlay.
	 */
	public void animation6() {
		disposeAll();
		showHide(true);
		showHide(5);
		text[16].setText("C");
		text[17].setText("D");
		text[18].setText("A");
		text[19].setText("B");
		animationImage[3].setVisibility(View.VISIBLE);
		animationImage[5].setVisibility(View.VISIBLE);
		animationImage[8].setVisibility(View.VISIBLE);

		viewAnimation.animateAlphaTranslate(animationImage[0], 0f, 1f, 0f, 0f, 0f, 0f, 500, 500);
		viewAnimation.animateAlphaTranslate(animationImage[1], 0f, 1f, 0f, 0f, 0f, 0f, 500, 500);

		animation("Direction of force on the coil is also reversed", "t2_02_01_a22", false);

		if (buttonNotClicked) {
			postThreadDelayed(new Runnable() {

				@Override
				public void run() {
					animation7();
				}
			}, 6000);
		}
	}

	/**
	 * Unlike the other steps, the delayed task here is posted whatever buttonNotClicked holds, so
	 * replaying step 7 from its thumbnail also reruns the unlock after two seconds.
	 */
	public void animation7() {
		disposeAll();

		showHide(true);
		showHide(6);
		text[16].setText("C");
		text[17].setText("D");
		text[18].setText("A");
		text[19].setText("B");

		animation("Flip-flop movement of the coil changes to continuous rotary movement", "t2_02_01_a23", false);

		animationImage[3].setVisibility(View.INVISIBLE);
		animationImage[5].setVisibility(View.VISIBLE);
		animationImage[8].setVisibility(View.VISIBLE);

		animationImage[0].setVisibility(View.VISIBLE);
		animationImage[1].setVisibility(View.VISIBLE);

		viewAnimation.animateAlphaTranslate(animationImage[4], 0f, 1f, 0f, 0f, 0f, 0f, 500, 500);

		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				// Saving key 3 makes the constructor wire the thumbnails on later visits;
				// image[15], the step 7 thumbnail, is disabled because step 7 is the step on
				// screen, matching the rule enableClick keeps.
				buttonNotClicked = false;
				if (!buttonNotClicked) {
					pref.setSlideState("3", true);
					for (int j = 9; j < 16; j++) {
						image[j].setOnClickListener(CustomView_T2_02_01_c.this);
					}
					text[3].setOnClickListener(CustomView_T2_02_01_c.this);
					image[15].setEnabled(false);
					ResourceUtil.setBackgroundCompat(text[3], ResourceUtil.createColorStateDrawable("#7fd4ff", "#f10cf9", 180));
					ResourceUtil.setBackgroundCompat(text[2], ResourceUtil.createColorStateDrawable("#7fd4ff", "#007236", 180));

				}

			}
		}, 2000);

	}

	@Override
	public void onClick(View v) {

		// Step buttons 1 and 2 request X states 2 and 1, and steps 4-6 request W states 1-3; step
		// 3 has no branch.
		switch (v.getId()) {
			case R.id.step1:
				ResourceUtil.requestStateX(2);
				break;

			case R.id.step2:
				ResourceUtil.requestStateX(1);
				break;

			case R.id.step4:
				ResourceUtil.requestStateW(1);
				break;

			case R.id.step5:
				ResourceUtil.requestStateW(2);
				break;

			case R.id.step6:
				ResourceUtil.requestStateW(3);
				break;

			// The chosen thumbnail is disabled and its step replays alone, without chaining to
			// later steps.
			case R.id.animation11:

				enableClick(9);
				animation1();

				break;

			case R.id.animation22:
				enableClick(10);
				animation2();

				break;

			case R.id.animation33:
				enableClick(11);
				animation3();

				break;

			case R.id.animation44:
				enableClick(12);
				animation4();
				break;

			case R.id.animation55:
				enableClick(13);
				animation5();

				break;

			case R.id.animation66:
				enableClick(14);
				animation6();

				break;

			case R.id.animation77:
				enableClick(15);
				animation7();

				break;

		}

	}

	public void callClass(int pos) {
	}

	/**
	 * Hides all seven frames, shows the frame at pos (callers pass 0-6), and clears and hides all
	 * nine overlays, so each step must show its overlays again after calling this.
	 */
	public void showHide(int pos) {

		for (int i = 0; i < 7; i++)
			image[i].setVisibility(View.INVISIBLE);

		image[pos].setVisibility(View.VISIBLE);

		for (int i = 0; i < 9; i++) {
			animationImage[i].clearAnimation();
			animationImage[i].setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Clears any running animation on the finger texts and finger image before showing them again;
	 * passing false does nothing.
	 */
	public void showHide(boolean flag) {
		if (flag) {
			text[13].clearAnimation();
			text[14].clearAnimation();
			text[15].clearAnimation();
			image[8].clearAnimation();

			text[13].setVisibility(View.VISIBLE);
			text[14].setVisibility(View.VISIBLE);
			text[15].setVisibility(View.VISIBLE);
			image[8].setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Re-enables the thumbnails image[9..15] and then disables the chosen one, so afterwards
	 * exactly one thumbnail, the step being shown, is inactive; pos must be 9-15.
	 */
	public void enableClick(int pos) {
		buttonNotClicked = false;
		for (int i = 9; i < 16; i++) {
			image[i].setEnabled(true);
		}

		image[pos].setEnabled(false);

	}

}
