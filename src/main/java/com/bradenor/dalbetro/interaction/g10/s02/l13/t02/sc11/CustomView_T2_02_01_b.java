/*
 * Plays a six-step animated sequence on one screen and lets the user replay steps afterwards. The
 * constructor inflates a layout, binds 16 text views, 14 images and 8 arrow images by id, styles
 * the step tabs and starts animation1. Each animationN call resets visibility through both
 * showHide overloads, shows one frame image, re-shows the arrows of earlier steps, fades in new
 * ones and swaps the caption; while buttonNotClicked is true it posts the next step after 6000 ms.
 * animation6 ends the auto-run and enables the thumbnails, and onClick either replays one step or
 * hands a step number to ResourceUtil.requestStateW.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l13.t02.sc11;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.AnimationHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;

public class CustomView_T2_02_01_b extends DisposableRelativeLayout implements View.OnClickListener {
	public RelativeLayout rootContainer;
	public AnimationHelper viewAnimation = new AnimationHelper();
	/**
	 * Indices follow textId: 0-5 are the step tabs, 6-11 their shadows, 12 the bottom caption and
	 * 13-15 the finger texts.
	 */
	public TextView text[] = new TextView[16];
	public Context context;
	public Prefs pref = null;
	/**
	 * image follows imageId: 0-5 are the step frames, 6 the center image, 7 the finger image and
	 * 8-13 the thumbnails. animationImage follows animationId: 0-1 green arrows, 2-3 red, 4-5
	 * yellow, 6-7 circular.
	 */
	public ImageView image[] = new ImageView[14], animationImage[] = new ImageView[8];
	/**
	 * Starts true and is set false only in the runnable posted by animation6; once false, no
	 * animationN call schedules a next step.
	 */
	public boolean buttonNotClicked = true;

	public CustomView_T2_02_01_b(Context context) {
		super(context);
		this.context = context;
		rootContainer = (RelativeLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.cbse_g10_s02_l13_sc_t2_02_01_2, null);
		addView(rootContainer);
		pref = Prefs.getPrefs(context);

		int[] textId = new int[] { R.id.step1, R.id.step2, R.id.step3, R.id.step4, R.id.step5, R.id.step6,
				R.id.step1Shadow, R.id.step2Shadow, R.id.step3Shadow, R.id.step4Shadow, R.id.step5Shadow,
				R.id.step6Shadow, R.id.bottomText, R.id.fingerText1, R.id.fingerText2, R.id.fingerText3 };

		int[] imageId = new int[] { R.id.animation1, R.id.animation2, R.id.animation3, R.id.animation4, R.id.animation5,
				R.id.animation6, R.id.centerImage, R.id.fingerImage, R.id.animation11, R.id.animation22,
				R.id.animation33, R.id.animation44, R.id.animation55, R.id.animation66 };

		int[] animationId = new int[] { R.id.greenArrow1, R.id.greenArrow2, R.id.redArrow1, R.id.redArrow2,
				R.id.yellowArrow2, R.id.yellowArrow1, R.id.circularArrow, R.id.circularArrow2 };
		// Each loop walks the whole target array, so every id array must be at least as long as
		// the array it fills or the lookup throws.
		for (int i = 0; i < animationImage.length; i++) {
			animationImage[i] = (ImageView) findViewById(animationId[i]);
		}
		for (int i = 0; i < text.length; i++) {
			text[i] = (TextView) findViewById(textId[i]);
		}

		for (int i = 0; i < image.length; i++) {
			image[i] = (ImageView) findViewById(imageId[i]);
		}

		// the helper styles text[i] and returns the next index
		for (int i = 0; i < 6;) {
			i = ViewHelper.setBackgroundStateSum("#7fd4ff", "#bedcc0", 180.0f, text[i], i, 1);
		}

		// Must come after the styling loop so these two colors replace what the helper set for
		// text[1] and text[0].
		ResourceUtil.setBackgroundCompat(text[1],
				ResourceUtil.createColorStateDrawable("#7fd4ff", "#3bb9ff", 180.0f));
		ResourceUtil.setBackgroundCompat(text[0],
				ResourceUtil.createColorStateDrawable("#7fd4ff", "#007236", 180.0f));

		// The shadow tabs text[6] to text[11] get black in both states.
		for (int i = 6; i < 12;) {
			i = ViewHelper.setBackgroundStateSum("#000000", "#000000", 180.0f, text[i], i, 1);
		}
		text[0].setOnClickListener(this);
		pref.setSlideState("22", true);
		animation1();

		// State "2" is stored by animation6 at the end of a full run, so on a later visit the
		// thumbnails are clickable from the start.
		if (pref.isSlideState("2")) {
			for (int i = 8; i < 14; i++) {
				image[i].setOnClickListener(this);
			}
		}

		// Each of the states "33" to "66" that is already true makes the matching tab text[2] to
		// text[5] clickable and gives it the green pressed color.
		if (pref.isSlideState("33")) {
			text[2].setOnClickListener(this);
			ResourceUtil.setBackgroundCompat(text[2], ResourceUtil
					.createColorStateDrawable("#7fd4ff", "#007236", 180.0f));
		}
		if (pref.isSlideState("44")) {
			text[3].setOnClickListener(this);
			ResourceUtil.setBackgroundCompat(text[3], ResourceUtil
					.createColorStateDrawable("#7fd4ff", "#007236", 180.0f));
		}
		if (pref.isSlideState("55")) {
			text[4].setOnClickListener(this);
			ResourceUtil.setBackgroundCompat(text[4], ResourceUtil
					.createColorStateDrawable("#7fd4ff", "#007236", 180.0f));
		}
		if (pref.isSlideState("66")) {
			text[5].setOnClickListener(this);
			ResourceUtil.setBackgroundCompat(text[5], ResourceUtil
					.createColorStateDrawable("#7fd4ff", "#007236", 180.0f));
		}
		// When the screen is destroyed, pending work is disposed and the shared media player is
		// released.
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
	 * Fades the caption text[12] out over 200 ms, then after 800 ms sets the new text and fades it
	 * back in over 500 ms from a 40 dp offset. The text changes only after the fade-out, so the
	 * old caption is never seen with the new words.
	 */
	public void animation(String textString, String assetName) {
		viewAnimation.animateAlphaTranslate(text[12], 1.0f, 0, 0, 0, 0, 0, 200, 0);
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				text[12].setText(textString);
				viewAnimation.animateAlphaTranslate(text[12], 0, 1.0f, 0, 0, ResourceUtil.getDpAsPixelX(40), 0, 500, 0);

			}
		}, 800);
	}

	public void animation1() {
		disposeAll();
		showHide(true);
		showHide(0);
		animation("After half rotation", "t2_02_01_a11");

		// Only while the auto-run is active does each step chain to the next one 6000 ms later, so
		// six steps take about 30 s before animation6 starts.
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
		showHide(true);
		showHide(1);
		// Step 2 adds the two red arrows. The steps after it re-show them without animation,
		// because showHide(int) has just hidden every arrow.
		viewAnimation.animateAlphaTranslate(animationImage[2], 0, 1.0f, 0, 0, 0, 0, 500, 500);
		viewAnimation.animateAlphaTranslate(animationImage[3], 0, 1.0f, 0, 0, 0, 0, 500, 500);

		animation("The direction of current in the coil reverses", "t2_02_01_a12");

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
		showHide(true);
		showHide(2);
		// Arrows from earlier steps reappear at once, and only this step's pair (green [1] and
		// yellow [5]) fades in after a 500 ms delay.
		animationImage[2].setVisibility(View.VISIBLE);
		animationImage[3].setVisibility(View.VISIBLE);
		viewAnimation.animateAlphaTranslate(animationImage[1], 0, 1.0f, 0, 0, 0, 0, 500, 500);
		viewAnimation.animateAlphaTranslate(animationImage[5], 0, 1.0f, 0, 0, 0, 0, 500, 500);
		animation("On side AB, the direction of force is downwards", "t2_02_01_a13");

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
		showHide(true);
		animationImage[2].setVisibility(View.VISIBLE);
		animationImage[3].setVisibility(View.VISIBLE);
		animationImage[1].setVisibility(View.VISIBLE);
		animationImage[5].setVisibility(View.VISIBLE);
		
		// Step 4 adds green [0] and yellow [4]. Step 5 then adds circular [6], and step 6 adds
		// circular [7] but not [6].
		viewAnimation.animateAlphaTranslate(animationImage[0], 0, 1.0f, 0, 0, 0, 0, 500, 500);
		viewAnimation.animateAlphaTranslate(animationImage[4], 0, 1.0f, 0, 0, 0, 0, 500, 500);
		animation("On side CD, the direction of force is upwards", "t2_02_01_a32");

		if (buttonNotClicked) {
			postThreadDelayed(new Runnable() {
				@Override
				public void run() {
					animation5();
				}

			}, 6000);
		}
	}

	public void animation5() {
		disposeAll();
		showHide(true);
		showHide(4);
		animationImage[2].setVisibility(View.VISIBLE);
		animationImage[3].setVisibility(View.VISIBLE);
		animationImage[1].setVisibility(View.VISIBLE);
		animationImage[5].setVisibility(View.VISIBLE);
		animationImage[0].setVisibility(View.VISIBLE);
		animationImage[4].setVisibility(View.VISIBLE);
		
		viewAnimation.animateAlphaTranslate(animationImage[6], 0, 1.0f, 0, 0, 0, 0, 500, 500);
		animation("The coil turns in clockwise direction", "t2_02_01_a15");

		if (buttonNotClicked) {
			postThreadDelayed(new Runnable() {
				@Override
				public void run() {
					animation6();
				}

			}, 6000);
		}
	}

	public void animation6() {
		disposeAll();
		showHide(true);
		showHide(5);
		animation("This flip-flop movement of the coil continues as long as current passes through the coil",
				"t2_02_01_a16");
		animationImage[2].setVisibility(View.VISIBLE);
		animationImage[3].setVisibility(View.VISIBLE);
		animationImage[1].setVisibility(View.VISIBLE);
		animationImage[5].setVisibility(View.VISIBLE);
		animationImage[0].setVisibility(View.VISIBLE);
		animationImage[4].setVisibility(View.VISIBLE);
		viewAnimation.animateAlphaTranslate(animationImage[7], 0, 1.0f, 0, 0, 0, 0, 500, 500);

		// Two seconds after the last step starts, the auto-run ends, state "2" is stored and the
		// thumbnails and tab text[2] become clickable. The check inside is always true because the
		// flag was just cleared.
		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				buttonNotClicked = false;
				if (!buttonNotClicked) {
					pref.setSlideState("2", true);
					for (int i = 8; i < 14; i++) {
						image[i].setOnClickListener(CustomView_T2_02_01_b.this);
					}
					text[2].setOnClickListener(CustomView_T2_02_01_b.this);
					// The thumbnail for step 6 starts disabled because that step is the one just
					// shown, the same state enableClick(13) would give.
					image[13].setEnabled(false);
					ResourceUtil.setBackgroundCompat(text[2],
							ResourceUtil.createColorStateDrawable("#7fd4ff", "#f10cf9", 180.0f));
					ResourceUtil.setBackgroundCompat(text[1], ResourceUtil
							.createColorStateDrawable("#7fd4ff", "#007236", 180.0f));
				}
			}
		}, 2000);
	}

	/**
	 * For clsNo 1 to 6, disposes pending work, removes all children and adds the view built by the
	 * matching generator. Any other value returns with nothing changed.
	 */
	public void callClass(int clsNo) {
		View tempView = null;
		if (clsNo == 1) {
			disposeAll();
			removeAllViews();
			ViewGenerator classObj = new ViewGenerator();
			tempView = classObj.getView((ScreenBrowseActivity) context);

		} else if (clsNo == 2) {
			disposeAll();
			removeAllViews();
			ViewGenerator_T2_02_01_b classObj = new ViewGenerator_T2_02_01_b();
			tempView = classObj.getView((ScreenBrowseActivity) context);

		} else if (clsNo == 3) {
			disposeAll();
			removeAllViews();
			ViewGenerator_T2_02_01_c classObj = new ViewGenerator_T2_02_01_c();
			tempView = classObj.getView((ScreenBrowseActivity) context);

		} else if (clsNo == 4) {
			disposeAll();
			removeAllViews();
			ViewGenerator_T2_02_01_d classObj = new ViewGenerator_T2_02_01_d();
			tempView = classObj.getView((ScreenBrowseActivity) context);

		} else if (clsNo == 5) {
			disposeAll();
			removeAllViews();
			ViewGenerator_T2_02_01_e classObj = new ViewGenerator_T2_02_01_e();
			tempView = classObj.getView((ScreenBrowseActivity) context);

		} else if (clsNo == 6) {
			disposeAll();
			removeAllViews();
			ViewGenerator_T2_02_01_f classObj = new ViewGenerator_T2_02_01_f();
			tempView = classObj.getView((ScreenBrowseActivity) context);
		} else {
			return;
		}

		addView(tempView);
	}

	/**
	 * Enables all six thumbnails and then disables the one clicked. For example, index 10
	 * (animation33) leaves 8, 9, 11, 12 and 13 enabled.
	 */
	public void enableClick(int index) {
		for (int i = 8; i < 14; i++)
			image[i].setEnabled(true);
		image[index].setEnabled(false);
	}

	@Override
	public void onClick(View v) {

		// -1 means no step tab was hit, so thumbnail clicks and unknown ids send no request.
		int pendingQuizOrScreenState_name = -1;
		switch (v.getId()) {
		// A thumbnail click while buttonNotClicked is still true (a later visit before the
		// auto-run ends) starts the chain again from that step.
		case R.id.animation11:
			enableClick(8);
			animation1();
			break;

		case R.id.animation22:
			enableClick(9);
			animation2();
			break;

		case R.id.animation33:
			enableClick(10);
			animation3();
			break;

		case R.id.animation44:
			enableClick(11);
			animation4();
			break;

		case R.id.animation55:
			enableClick(12);
			animation5();
			break;

		case R.id.animation66:
			enableClick(13);
			animation6();
			break;

		// step2 has no case, so a click on it would fall to default and send nothing.
		case R.id.step1:
			pendingQuizOrScreenState_name = 1;
			break;
		case R.id.step3:
			pendingQuizOrScreenState_name = 3;
			break;
		case R.id.step4:
			pendingQuizOrScreenState_name = 4;
			break;
		case R.id.step5:
			pendingQuizOrScreenState_name = 5;
			break;
		case R.id.step6:
			pendingQuizOrScreenState_name = 6;
			break;

		default:
			break;
		}
		if (pendingQuizOrScreenState_name != -1) {
			ResourceUtil.requestStateW(pendingQuizOrScreenState_name);
		}
	}

	/**
	 * Shows exactly one of the frames image[0] to image[5] and stops and hides all eight arrows.
	 * The callers pass 0 to 5, one per step.
	 */
	public void showHide(int index) {
		for (int i = 0; i < 6; i++) {
			image[i].setVisibility(View.INVISIBLE);
		}
		image[index].setVisibility(View.VISIBLE);

		for (int i = 0; i < animationImage.length; i++) {
			animationImage[i].clearAnimation();
			animationImage[i].setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * With true, stops any animation on the finger texts and finger image and makes them visible.
	 * With false, it does nothing.
	 */
	public void showHide(boolean b) {
		if (b) {
			text[13].clearAnimation();
			text[14].clearAnimation();
			text[15].clearAnimation();

			image[7].clearAnimation();

			text[13].setVisibility(View.VISIBLE);
			text[14].setVisibility(View.VISIBLE);
			text[15].setVisibility(View.VISIBLE);

			image[7].setVisibility(View.VISIBLE);
		}

	}
}
