/*
 * Plays a six-step illustrated sequence with captions and arrow overlays, then lets the user
 * replay any step from a row of step icons. The constructor inflates the layout, binds the views
 * by id, starts animation1 and restores unlock state from Prefs. Each step calls disposeAll, shows
 * its own frame through showHide and animates its arrows and caption. While buttonNotClicked is
 * true, each step posts the next one 6000 ms later. After 3000 ms, animation6 clears
 * buttonNotClicked, stores slide state "8" and enables the icons and tap texts, so later replays
 * play only the chosen step.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l13.t03.sc12;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.AnimationHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;

public class CustomView_T2_03_02_b extends DisposableRelativeLayout implements
		View.OnClickListener {
	public Context context;
	public Prefs pref = null;
	public RelativeLayout rootContainer;
	public AnimationHelper viewAnimation = new AnimationHelper();
	/**
	 * Order follows txtId: 0 step1, 1 step2, 2-3 their shadows, 4 acTap, 5 dcTap, 6-7 their
	 * shadows, 8 the caption bottomText.
	 */
	public TextView[] text = new TextView[9];
	/**
	 * Order follows imgId: 0-5 are the six step frames, 6-11 the step icons that replay them, 12
	 * centerImage.
	 */
	public ImageView[] image = new ImageView[13];
	/**
	 * Order follows imgId1: green, red and yellow arrow pairs at 0-5, then the two circular arrows
	 * at 6 and 7.
	 */
	public ImageView[] animationImage = new ImageView[8];

	/**
	 * Of these flags only buttonNotClicked is read in this class. While it is true each step
	 * schedules the next, and it turns false only in animation6's delayed block.
	 */
	public boolean notclicked = true, anim4 = true, notFirst = true,
			buttonNotClicked = true;

	public CustomView_T2_03_02_b(Context context) {
		super(context);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g10_s02_l13_sc_t2_03_02_2, null);
		addView(rootContainer);
		pref = Prefs.getInstance(context);
		int[] txtId = { R.id.step1, R.id.step2, R.id.step1Shadow,
				R.id.step2Shadow, R.id.acTap, R.id.dcTap, R.id.acTapShadow,
				R.id.dcTapShadow, R.id.bottomText };
		int[] imgId = { R.id.animation1, R.id.animation2, R.id.animation3,
				R.id.animation4, R.id.animation5, R.id.animation6,
				R.id.animation11, R.id.animation22, R.id.animation33,
				R.id.animation44, R.id.animation55, R.id.animation66,
				R.id.centerImage };
		int[] imgId1 = { R.id.greenArrow1, R.id.greenArrow2, R.id.redArrow1,
				R.id.redArrow2, R.id.yellowArrow1, R.id.yellowArrow2,
				R.id.circularArrow, R.id.circularArrowBig };

		// Each loop runs to its view array's length, so an id array shorter than its view array
		// throws ArrayIndexOutOfBoundsException and extra ids are ignored.
		for (int i = 0; i < animationImage.length; i++)
			animationImage[i] = (ImageView) findViewById(imgId1[i]);

		for (int i = 0; i < text.length; i++)
			text[i] = (TextView) findViewById(txtId[i]);
		for (int i = 0; i < image.length; i++)
			image[i] = (ImageView) findViewById(imgId[i]);

		ResourceUtil.setBackgroundCompat(
				text[1],
				ResourceUtil.createColorStateDrawable("#7fd4ff", "#3bb9ff",
						180));
		ResourceUtil.setBackgroundCompat(
				text[0],
				ResourceUtil.createColorStateDrawable("#7fd4ff", "#007236", 180));
		ResourceUtil.setBackgroundCompat(text[2],
				ResourceUtil.createColorStateDrawable("#000000", "#000000", 180));
		ResourceUtil.setBackgroundCompat(text[3],
				ResourceUtil.createColorStateDrawable("#000000", "#000000", 180));
		ResourceUtil.setBackgroundCompat(text[4],
				ResourceUtil.createColorStateDrawable("#000000", "#bedcc0", 6));
		ResourceUtil.setBackgroundCompat(text[5],
				ResourceUtil.createColorStateDrawable("#000000", "#bedcc0", 6));
		ResourceUtil.setBackgroundCompat(text[6],
				ResourceUtil.createColorStateDrawable("#000000", "#000000", 6));
		ResourceUtil.setBackgroundCompat(text[7],
				ResourceUtil.createColorStateDrawable("#000000", "#000000", 6));

		animation1();
		pref.setSlideState("88", true);
		// Sequence already watched once: the step icons are clickable right away
		if (pref.isSlideState("8")) {
			for (int i = 6; i < 12; i++)
				image[i].setOnClickListener(this);
			text[4].setEnabled(true);
			text[5].setEnabled(true);
			text[4].setOnClickListener(this);
			text[5].setOnClickListener(this);
		}
		// Slide states "99" and "111" each restyle and wire one tap text, acTap and dcTap
		// respectively, independently of state "8".
		if (pref.isSlideState("99")) {
			text[4].setOnClickListener(this);
			ResourceUtil.setBackgroundCompat(
					text[4],
					ResourceUtil.createColorStateDrawable("#7fd4ff", "#007236",
							6));
		}
		if (pref.isSlideState("111")) {
			text[5].setOnClickListener(this);
			ResourceUtil.setBackgroundCompat(
					text[5],
					ResourceUtil.createColorStateDrawable("#7fd4ff", "#007236",
							6));
		}
		// step1 is clickable from the start; step2 gets no listener in this class.
		text[0].setOnClickListener(this);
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
	 * Swaps the caption in two stages. text[8] is animated out over 200 ms, then 1000 ms later it
	 * receives textString and is animated back in over 500 ms with a 40 dp offset.
	 */
	public void animation(final String textString, String assetName) {
		viewAnimation.animateAlphaTranslate(text[8], 1, 0, 0, 0, 0, 0, 200, 0);
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				text[8].setText(textString);
				viewAnimation.animateAlphaTranslate(text[8], 0, 1, 0, 0,
						ResourceUtil.getDpAsPixelX(40), 0, 500, 0);
			}
		}, 1000);
	}

	/**
	 * Step one shows frame 0 with no arrows, since showHide hides all of them and this step
	 * animates none back in.
	 */
	public void animation1() {
		disposeAll();
		showHide(0);
		animation("After half rotation", "t2_03_02_a14");
		notclicked = true;
		anim4 = true;
		notFirst = false;
		if (buttonNotClicked) {
			postThreadDelayed(new Runnable() {
				@Override
				public void run() {
					animation2();
				}
			}, 6000);
		}
	}

	public void animation2() {
		disposeAll();
		showHide(1);
		notclicked = true;
		anim4 = true;
		viewAnimation.animateAlphaTranslate(animationImage[6], 0, 1, 0, 0, 0,
				0, 500, 500);
		animation("The coil continues to rotate in the clockwise direction",
				"t2_03_02_a15");
		if (buttonNotClicked) {
			postThreadDelayed(new Runnable() {
				@Override
				public void run() {
					animation3();
				}
			}, 6000);
		}
	}

	public void animation3() {
		disposeAll();
		showHide(2);
		notclicked = true;
		anim4 = true;
		viewAnimation.animateAlphaTranslate(animationImage[4], 0, 1, 0, 0, 0,
				0, 500, 500);
		viewAnimation.animateAlphaTranslate(animationImage[5], 0, 1, 0, 0, 0,
				0, 500, 500);
		animation("The direction of FORCE in the coil is reversed", "t2_03_02_a16");
		if (buttonNotClicked) {
			postThreadDelayed(new Runnable() {
				@Override
				public void run() {
					animation4();
				}
			}, 6000);
		}
	}

	public void animation4() {
		disposeAll();
		showHide(3);
		anim4 = true;
		viewAnimation.animateAlphaTranslate(animationImage[5], 0, 1, 0, 0, 0,
				0, 500, 500);
		animation("On side CD, the direction of force is upwards", "t2_03_02_a17");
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
	 * Arrow 5, animated in by step four, is shown at once here so it stays in view while arrow 4
	 * animates in.
	 */
	public void animation5() {
		disposeAll();
		showHide(4);
		animationImage[5].setVisibility(View.VISIBLE);
		viewAnimation.animateAlphaTranslate(animationImage[4], 0, 1, 0, 0, 0,
				0, 500, 500);
		animation("On side AB, the direction of force is downwards", "t2_03_02_a18");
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
	 * The last step shows both yellow arrows at once and animates in the red pair and the large
	 * circular arrow; it schedules no further step.
	 */
	public void animation6() {
		disposeAll();
		showHide(5);
		animation("The direction of induced potential difference will thus be DCAB\n", "t2_03_02_a19");
		animationImage[4].setVisibility(View.VISIBLE);
		animationImage[5].setVisibility(View.VISIBLE);
		viewAnimation.animateAlphaTranslate(animationImage[2], 0, 1, 0, 0, 0,
				0, 500, 500);
		viewAnimation.animateAlphaTranslate(animationImage[3], 0, 1, 0, 0, 0,
				0, 500, 500);
		viewAnimation.animateAlphaTranslate(animationImage[7], 0, 1, 0, 0, 0,
				0, 500, 500);

		// End of the sequence: remember it and unlock the step icons
		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				buttonNotClicked = false;
				pref.setSlideState("8", true);
				if (!buttonNotClicked) {
					for (int i = 6; i < 12; i++)
						image[i].setOnClickListener(CustomView_T2_03_02_b.this);
					text[4].setEnabled(true);
					text[5].setEnabled(true);
					text[4].setOnClickListener(CustomView_T2_03_02_b.this);
					text[5].setOnClickListener(CustomView_T2_03_02_b.this);
					image[11].setEnabled(false);
					ResourceUtil.setBackgroundCompat(
							text[4],
							ResourceUtil.createColorStateDrawable("#7fd4ff",
									"#f10cf9", 6));
					ResourceUtil.setBackgroundCompat(
							text[5],
							ResourceUtil.createColorStateDrawable("#7fd4ff",
									"#f10cf9", 6));
					ResourceUtil.setBackgroundCompat(
							text[0],
							ResourceUtil.createColorStateDrawable("#7fd4ff", "#007236",
									180));
					ResourceUtil.setBackgroundCompat(text[1],
							ResourceUtil.createColorStateDrawable("#7fd4ff",
									"#007236", 180));
				}
			}
		}, 3000);
	}

	public void callClass(int classNo) {

	}

	/**
	 * Re-enables all six step icons and disables only the one just pressed, so index must be 6 to
	 * 11; for example, enableClick(8) leaves image[8], the third icon, disabled.
	 */
	public void enableClick(int index) {
		for (int i = 6; i < 12; i++)
			image[i].setEnabled(true);
		image[index].setEnabled(false);
	}

	@Override
	public void onClick(View v) {
		// step1 and the two tap texts hand off to ResourceUtil state requests. Each step icon
		// disables itself and jumps to its step, which also chains onward while buttonNotClicked
		// is still true.
		switch (v.getId()) {
		case R.id.step1:
			ResourceUtil.requestStateX(2);
			break;
		case R.id.dcTap:
			ResourceUtil.requestStateW(2);
			break;
		case R.id.acTap:
			ResourceUtil.requestStateW(1);
			break;
		case R.id.animation11:
			enableClick(6);
			animation1();
			break;
		case R.id.animation22:
			enableClick(7);
			animation2();
			break;
		case R.id.animation33:
			enableClick(8);
			animation3();
			break;
		case R.id.animation44:
			enableClick(9);
			animation4();
			break;
		case R.id.animation55:
			enableClick(10);
			animation5();
			break;
		case R.id.animation66:
			enableClick(11);
			animation6();
			break;
		}
	}

	/**
	 * Expects index 0 to 5. It hides all six frames and shows the chosen one, then stops and hides
	 * all eight arrows so each step starts from a bare frame.
	 */
	public void showHide(int index) {
		for (int j = 0; j < 6; j++) {
			image[j].setVisibility(View.INVISIBLE);
		}
		image[index].setVisibility(View.VISIBLE);
		for (int i = 0; i < 8; i++) {
			animationImage[i].clearAnimation();
			animationImage[i].setVisibility(View.INVISIBLE);
		}
	}
}
