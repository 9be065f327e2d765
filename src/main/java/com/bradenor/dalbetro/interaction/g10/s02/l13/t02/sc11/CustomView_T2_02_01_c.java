/*
 * Plays a seven-step slide: each step shows one diagram image, fades a new caption into the bottom
 * text and shows the arrow or circuit overlays it needs. While buttonNotClicked stays true, each
 * of steps one to six schedules the next after 6000 ms. Step seven waits 2000 ms, then clears that
 * flag, stores slide state "3" in Prefs and enables the seven thumbnails so any step can be
 * replayed. Flags read from Prefs in the constructor decide which step buttons respond. A
 * step-button click swaps the whole content for a view built by another generator.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l13.t02.sc11;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.AnimationHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;

public class CustomView_T2_02_01_c extends DisposableRelativeLayout
		implements View.OnClickListener {
	public AnimationHelper viewAnimation;
	/**
	 * Filled in textId order: 0–5 step buttons, 6–11 their shadows, 12 the caption, 13–15 finger
	 * hint texts, 16–19 the A–D letter labels.
	 */
	public TextView[] text;
	/**
	 * Filled in imageId order: 0–6 step diagrams, 7 center image, 8 finger image, 9–15 step
	 * thumbnails, 16 center circuit image.
	 */
	public ImageView[] image;
	public Prefs pref;
	/**
	 * Overlays toggled per step: 0–1 yellow arrows, 2–4 circular arrows, 5 the same view as
	 * image[16], and 6–8 circuit drawings.
	 */
	public ImageView[] animationImage;
	/**
	 * Gates the automatic chain; it is set to false only by step seven's delayed task.
	 */
	public boolean buttonNotClicked = true;
	public Context context;
	public RelativeLayout rootContainer;

	public CustomView_T2_02_01_c(final Context context) {

		super(context);

		this.viewAnimation = new AnimationHelper();

		// Each array's size must match its id array below, because the lookup loops run to the
		// array length and index the id array with the same counter.
		text = new TextView[20];
		image = new ImageView[17];
		animationImage = new ImageView[9];
		this.context = context;

		// The inflated root must be added to this view before the findViewById loops, since those
		// search this view's children.
		rootContainer = (RelativeLayout) ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.cbse_g10_s02_l13_sc_t2_02_01_3, null);

		this.addView(rootContainer);

		pref = Prefs.getInstance(context);

		int[] textId = { R.id.step1, R.id.step2, R.id.step3, R.id.step4,
				R.id.step5, R.id.step6, R.id.step1Shadow, R.id.step2Shadow,
				R.id.step3Shadow, R.id.step4Shadow, R.id.step5Shadow,
				R.id.step6Shadow, R.id.bottomText, R.id.fingerText1,
				R.id.fingerText2, R.id.fingerText3, R.id.aText, R.id.bText,
				R.id.cText, R.id.dText };

		int[] imageId = { R.id.animation1, R.id.animation2, R.id.animation3,
				R.id.animation4, R.id.animation5, R.id.animation6,
				R.id.animation7, R.id.centerImage, R.id.fingerImage,
				R.id.animation11, R.id.animation22, R.id.animation33,
				R.id.animation44, R.id.animation55, R.id.animation66,
				R.id.animation77, R.id.centerCircuitImage };

		int[] animationImageId = { R.id.yellowArrow1, R.id.yellowArrow2,
				R.id.circularArrow, R.id.circularArrowReverse,
				R.id.circularArrowRound, R.id.centerCircuitImage,
				R.id.centerCircuit, R.id.centerCircuit2,
				R.id.centerCircuit2Reverse };

		for (int i = 0; i < animationImage.length; i++) {

			animationImage[i] = (ImageView) findViewById(animationImageId[i]);
		}

		for (int i = 0; i < text.length; i++) {

			text[i] = (TextView) findViewById(textId[i]);
		}

		for (int i = 0; i < image.length; i++) {

			image[i] = (ImageView) findViewById(imageId[i]);

		}

		// the helper styles the view and returns the next index
		for (int i = 0; i < 6;) {

			i = ViewHelper.setBackgroundStateSum("#7fd4ff",
					"#bedcc0", 180f, text[i], i, 1);

		}

		// Gives the third step button its own second colour and the first two a green one,
		// overriding the colours set in the loop above.
		ResourceUtil.setBackgroundCompat(text[2],
				ResourceUtil.createColorStateDrawable("#7fd4ff", "#3bb9ff",
						180f));
		ResourceUtil.setBackgroundCompat(text[0],
				ResourceUtil.createColorStateDrawable("#7fd4ff", "#007236",
						180f));
		ResourceUtil.setBackgroundCompat(text[1],
				ResourceUtil.createColorStateDrawable("#7fd4ff", "#007236",
						180f));

		for (int i = 6; i < 12;) {

			i = ViewHelper.setBackgroundStateSum("#000000",
					"#000000", 180f, text[i], i, 1);

		}

		// Stored before the other flags are read; this class never sets "44", "55" or "66", which
		// gate step buttons four to six below.
		pref.setSlideState("33", true);

		// The first two step buttons are always clickable; the third step button never gets a
		// listener in this class.
		text[1].setOnClickListener(this);
		text[0].setOnClickListener(this);

		// Starts the timed chain. With no clicks, step seven starts after 6 × 6000 = 36000 ms, and
		// the thumbnails unlock 2000 ms later, 38 s after construction.
		animation1();

		// Thumbnails respond at once only if an earlier run of step seven already stored slide
		// state "3".
		if (pref.isSlideState("3")) {
			for (int i = 9; i < 16; i++) {
				image[i].setOnClickListener(this);
			}
		}

		if (pref.isSlideState("44")) {
			text[3].setOnClickListener(this);
			ResourceUtil.setBackgroundCompat(text[3],
					ResourceUtil.createColorStateDrawable("#7fd4ff", "#007236",
							180f));
		}

		if (pref.isSlideState("55"))

		{
			text[4].setOnClickListener(this);
			ResourceUtil.setBackgroundCompat(text[4],
					ResourceUtil.createColorStateDrawable("#7fd4ff", "#007236",
							180f));
		}

		if (pref.isSlideState("66")) {
			text[5].setOnClickListener(this);
			ResourceUtil.setBackgroundCompat(text[5],
					ResourceUtil.createColorStateDrawable("#7fd4ff", "#007236",
							180f));
		}

		// When the screen is destroyed, the registered listener calls disposeAll and releases the
		// media player.
		ResourceUtil
				.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

					@Override
					public void onScreenDestroy() {

						disposeAll();
						ResourceUtil.releaseMediaPlayer();

					}
				});
		ResourceUtil.forceGcAndNotify();
	}

	public void animation(final String textString, String audioString,
			boolean startDelay) {

		// Fades the caption out over 200 ms. The new text is set only after the 1000 ms delay, so
		// the old caption stays until it has faded.
		viewAnimation.animateAlphaTranslate(text[12], 1.0f, 0f, 0f, 0f, 0f, 0f, 200, 0);

		postThreadDelayed(new Runnable() {

			@Override
			public void run() {

				text[12].setText(textString);

				viewAnimation.animateAlphaTranslate(text[12], 0f, 1f, 0f, 0f,
						ResourceUtil.getDpAsPixelX(40), 0f, 500, 0);

			}
		}, 1000);

	}

	/**
	 * Each step first calls disposeAll and both showHide overloads, then shows its own overlays.
	 * The reset must come first, because showHide(int) hides every overlay.
	 */
	public void animation1() {

		disposeAll();

		showHide(true);
		showHide(0);

		animation("To avoid change in direction of movement of the coil",
				"t2_02_01_a17", true);

		animationImage[0].setVisibility(VISIBLE);
		animationImage[1].setVisibility(VISIBLE);
		animationImage[6].setVisibility(VISIBLE);

		text[16].setText("A");
		text[17].setText("B");
		text[18].setText("C");
		text[19].setText("D");

		// This check runs when the step starts, so the next step is queued whenever the flag is
		// still true at that moment.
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

		text[16].setText("A");
		text[17].setText("B");
		text[18].setText("C");
		text[19].setText("D");

		animationImage[0].setVisibility(VISIBLE);
		animationImage[1].setVisibility(VISIBLE);
		animationImage[7].setVisibility(VISIBLE);

		// The second circuit overlay fades in over 500 ms after a 500 ms delay, while the arrows
		// appear at once.
		viewAnimation.animateAlphaTranslate(animationImage[7], 0f, 1f, 0f, 0f, 0f, 0f, 500, 500);

		animation("Each side of the coil is attached to a split-ring commutator",
				"t2_02_01_a18", true);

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

		text[16].setText("A");
		text[17].setText("B");
		text[18].setText("C");
		text[19].setText("D");

		animationImage[0].setVisibility(VISIBLE);
		animationImage[1].setVisibility(VISIBLE);
		animationImage[7].setVisibility(VISIBLE);
		viewAnimation.animateAlphaTranslate(animationImage[5], 0f, 1f, 0f, 0f, 0f, 0f, 500, 500);

		animation("Two carbon brushes are attached to two terminals of a source of electricity",
				"t2_02_01_a19", false);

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

		animationImage[0].setVisibility(VISIBLE);
		animationImage[1].setVisibility(VISIBLE);
		animationImage[5].setVisibility(VISIBLE);
		animationImage[7].setVisibility(VISIBLE);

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

	public void animation5() {

		disposeAll();

		showHide(true);
		showHide(4);

		// From this step on, the labels read C, D, A, B instead of A, B, C, D: each label moves
		// two places.
		text[16].setText("C");
		text[17].setText("D");
		text[18].setText("A");
		text[19].setText("B");

		animationImage[0].setVisibility(VISIBLE);
		animationImage[1].setVisibility(VISIBLE);
		animationImage[3].setVisibility(VISIBLE);
		animationImage[5].setVisibility(VISIBLE);
		animationImage[8].setVisibility(VISIBLE);

		animation("The direction of current in any arm of the coil gets reversed",
				"t2_02_01_a21", false);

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

		text[16].setText("C");
		text[17].setText("D");
		text[18].setText("A");
		text[19].setText("B");

		animationImage[3].setVisibility(VISIBLE);
		animationImage[5].setVisibility(VISIBLE);
		animationImage[8].setVisibility(VISIBLE);

		// Unlike in earlier steps, the yellow arrows fade in here instead of appearing at once.
		viewAnimation.animateAlphaTranslate(animationImage[0], 0f, 1f, 0f, 0f, 0f, 0f, 500, 500);
		viewAnimation.animateAlphaTranslate(animationImage[1], 0f, 1f, 0f, 0f, 0f, 0f, 500, 500);

		animation("Direction of force on the coil is also reversed",
				"t2_02_01_a22", false);

		if (buttonNotClicked) {
			postThreadDelayed(new Runnable() {

				@Override
				public void run() {

					animation7();

				}
			}, 6000);
		}

	}

	public void animation7() {

		disposeAll();

		showHide(true);
		showHide(6);

		text[16].setText("C");
		text[17].setText("D");
		text[18].setText("A");
		text[19].setText("B");

		animation("Flip-flop movement of the coil changes to continuous rotary movement",
				"t2_02_01_a23", false);

		animationImage[3].setVisibility(INVISIBLE);
		animationImage[5].setVisibility(VISIBLE);
		animationImage[8].setVisibility(VISIBLE);
		animationImage[0].setVisibility(VISIBLE);
		animationImage[1].setVisibility(VISIBLE);

		viewAnimation.animateAlphaTranslate(animationImage[4], 0f, 1f, 0f, 0f, 0f, 0f, 500, 500);

		// After 2000 ms, this task ends automatic playback, stores slide state "3" and unlocks the
		// thumbnails. It does not queue another step.
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {

				buttonNotClicked = false;

				if (!buttonNotClicked) {

					pref.setSlideState("3", true);

					for (int i = 9; i < 16; i++) {

						image[i].setOnClickListener(CustomView_T2_02_01_c.this);

					}

					text[3].setOnClickListener(CustomView_T2_02_01_c.this);
					// The step-seven thumbnail is disabled because step seven is on screen,
					// matching what enableClick(15) does on a click.
					image[15].setEnabled(false);
					// The fourth step button gets its own highlight colour, and the third switches
					// to green.
					ResourceUtil.setBackgroundCompat(text[3], ResourceUtil
							.createColorStateDrawable("#7fd4ff", "#f10cf9",
									180f));
					ResourceUtil.setBackgroundCompat(text[2], ResourceUtil
							.createColorStateDrawable("#7fd4ff", "#007236",
									180f));
				}

			}
		}, 2000);

	}

	/**
	 * Each case runs disposeAll and removes every child, including rootContainer, before adding
	 * the generated view. Values outside 1–6 change nothing, and context must be a
	 * ScreenBrowseActivity or the cast throws. onClick never passes 3.
	 */
	public void callClass(int value) {

		View v = null;
		switch (value) {
		case 1:
			disposeAll();
			this.removeAllViews();
			v = (new ViewGenerator()).getView((ScreenBrowseActivity) context);
			this.addView(v);
			break;
		case 2:
			disposeAll();
			this.removeAllViews();
			v = (new ViewGenerator_T2_02_01_b())
					.getView((ScreenBrowseActivity) context);
			this.addView(v);
			break;
		case 3:
			disposeAll();
			this.removeAllViews();
			v = (new ViewGenerator_T2_02_01_c())
					.getView((ScreenBrowseActivity) context);
			this.addView(v);
			break;
		case 4:
			disposeAll();
			this.removeAllViews();
			v = (new ViewGenerator_T2_02_01_d())
					.getView((ScreenBrowseActivity) context);
			this.addView(v);
			break;
		case 5:

			disposeAll();
			this.removeAllViews();
			v = (new ViewGenerator_T2_02_01_e())
					.getView((ScreenBrowseActivity) context);
			this.addView(v);
			break;
		case 6:

			disposeAll();
			this.removeAllViews();
			v = (new ViewGenerator_T2_02_01_f())
					.getView((ScreenBrowseActivity) context);
			this.addView(v);
		}

	}

	/**
	 * Re-enables thumbnails 9–15, then disables the given one so the running step's thumbnail
	 * cannot be tapped again. For example, enableClick(12) leaves only the fourth-step thumbnail
	 * disabled. An index outside 0–16 throws.
	 */
	public void enableClick(int no) {

		for (int i = 9; i < 16; i++) {

			image[i].setEnabled(true);
		}

		image[no].setEnabled(false);

	}

	@Override
	public void onClick(View v) {

		// Each thumbnail click passes its image index (animation11 → 9 up to animation77 → 15) to
		// enableClick and then runs the matching step. While buttonNotClicked is still true, the
		// timed chain also continues from that step.
		switch (v.getId()) {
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
		case R.id.step1:
			callClass(1);
			break;
		case R.id.step2:
			callClass(2);
			break;
		case R.id.step4:
			callClass(4);
			break;
		case R.id.step5:
			callClass(5);
			break;
		case R.id.step6:
			callClass(6);
			break;
		}

	}

	/**
	 * Expects 0–6; it hides all seven diagrams and shows the chosen one. It also stops and hides
	 * all nine overlays, which is why callers set overlay visibility after calling it.
	 */
	public void showHide(int no) {

		for (int i = 0; i < 7; i++) {

			image[i].setVisibility(INVISIBLE);
		}

		image[no].setVisibility(VISIBLE);

		for (int i = 0; i < 9; i++) {
			animationImage[i].clearAnimation();
			animationImage[i].setVisibility(INVISIBLE);
		}

	}

	/**
	 * Passing false does nothing. True stops any running animation on the three finger texts and
	 * the finger image, then makes them visible.
	 */
	public void showHide(boolean value) {
		
		if(value){
			text[13].clearAnimation();
			text[14].clearAnimation();
			text[15].clearAnimation();
			image[8].clearAnimation();
			text[13].setVisibility(VISIBLE);
			text[14].setVisibility(VISIBLE);
			text[15].setVisibility(VISIBLE);
			image[8].setVisibility(VISIBLE);
		}
		
	}
}
