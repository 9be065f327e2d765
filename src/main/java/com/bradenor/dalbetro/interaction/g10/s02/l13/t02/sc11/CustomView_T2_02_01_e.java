/*
 * Plays another step of the six-step lesson, this one with three scenes. The constructor inflates
 * its layout, collects views by position, styles the step buttons, opens steps 1 to 4 and starts
 * animation1. While buttonNotClicked is true, each scene posts the next after 6000 ms. Two seconds
 * into scene 3 the flag drops, key "5" is saved, and the three replay buttons and step 6 become
 * clickable. Step buttons call callClass to replace the content with another step's view, and
 * replay buttons use enableClick followed by the matching scene.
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

public class CustomView_T2_02_01_e extends DisposableRelativeLayout implements
		View.OnClickListener {
	public Context context;
	public ImageView centerImage, fingerImage;
	public RelativeLayout rootContainer;
	public AnimationHelper viewAnimation = new AnimationHelper();
	/**
	 * Slots match the textId table: 0-5 are steps, 6-11 shadows, 12 the caption and 13-15 the
	 * finger labels.
	 */
	public TextView text[] = new TextView[16];
	/**
	 * image holds the frames at 0-2, the circuit image at 3, the finger image at 4 and the replay
	 * buttons at 5-7. animationImage holds yellow arrows at 0-1, red arrows at 2-3, the grey
	 * circular arrow at 4 and the grey and thick circuits at 5-6.
	 */
	public ImageView image[] = new ImageView[8],
			animationImage[] = new ImageView[7];
	public Prefs pref = null;

	/**
	 * Set to false only in the scene 3 unlock runnable. Until then, each scene schedules the next.
	 */
	public boolean buttonNotClicked = true;

	public CustomView_T2_02_01_e(Context context1) {
		super(context1);
		context = context1;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g10_s02_l13_sc_t2_02_01_5, null);
		this.addView(rootContainer);

		pref = Prefs.getInstance(context);

		int textId[] = { R.id.step1, R.id.step2, R.id.step3, R.id.step4, R.id.step5,
				R.id.step6, R.id.step1Shadow, R.id.step2Shadow,
				R.id.step3Shadow, R.id.step4Shadow, R.id.step5Shadow,
				R.id.step6Shadow, R.id.bottomText, R.id.fingerText1,
				R.id.fingerText2, R.id.fingerText3 };

		int imageId[] = { R.id.animation1, R.id.animation2, R.id.animation3,
				R.id.centerCircuitImage, R.id.fingerImage, R.id.animation11,
				R.id.animation22, R.id.animation33 };

		int animationId[] = { R.id.yellowArrow1, R.id.yellowArrow2,
				R.id.redArrow1, R.id.redArrow2, R.id.circularArrowGrey,
				R.id.centerCircuitGrey, R.id.centerCircuitThick };

		// Slots are filled by array index from the tables above, so the order of ids fixes each
		// view's position.
		for (int i = 0; i < animationImage.length; i++)
			animationImage[i] = (ImageView) findViewById(animationId[i]);

		for (int i = 0; i < text.length; i++)
			text[i] = (TextView) findViewById(textId[i]);

		for (int i = 0; i < image.length; i++)
			image[i] = (ImageView) findViewById(imageId[i]);

		// stepping shape set; the helper returns the next index
		int s = 0;

		// The helper's return value is the loop index, so the loop stops once it returns 6 or
		// more.
		while (s < 6) {
			s = ViewHelper.setBackgroundStateSum("#7fd4ff", "#007236", 180, text[s], s, 1);
		}

		// These calls replace the loop's backgrounds for text[4], this screen's step, and text[5].
		// text[5] keeps its own colour until key "66" is found below.
		ResourceUtil.setBackgroundCompat(text[4], ResourceUtil
				.createColorStateDrawable("#7fd4ff", "#3bb9ff", 180));
		ResourceUtil.setBackgroundCompat(text[5], ResourceUtil
				.createColorStateDrawable("#7fd4ff", "#bedcc0", 180));

		// The shadow views at 6-11 get black for both colours.
		int v = 6;

		while (v < 12)
			v = ViewHelper.setBackgroundStateSum("#000000", "#000000", 180, text[v], v, 1);

		// Marks this screen as opened. Key "5" is saved separately, only when the scenes finish.
		pref.setSlideState("55", true);

		// set First screen unlock
		text[0].setOnClickListener(this);
		// set second screen unlock
		text[1].setOnClickListener(this);
		// set Third screen unlock
		text[2].setOnClickListener(this);
		// set fourth screen unlock
		text[3].setOnClickListener(this);

		// The chain starts before the saved-state checks, which only attach listeners and
		// backgrounds.
		animation1();

		// If the scenes were finished earlier, the replay buttons are live while the flag is still
		// true, so a replay tap also restarts the chain from that scene.
		if (pref.isSlideState("5")) {
			for (int i = 5; i < 8; i++)
				image[i].setOnClickListener(this);
		}

		// Step 6 becomes clickable and is recoloured only when its key has been set.
		if (pref.isSlideState("66")) {
			text[5].setOnClickListener(this);
			ResourceUtil.setBackgroundCompat(text[5],
					ResourceUtil.createColorStateDrawable("#7fd4ff",
							"#007236", 180));
		}

		// When the screen is destroyed, the layout disposes its resources and releases the shared
		// media player.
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
	 * Unlike a fade-out, the caption is simply hidden at once. After 1000 ms the new text is set
	 * and animated in with alpha 0 to 1 and a 40 dp offset.
	 */
	public void animation(final String textString, final String file) {
		text[12].clearAnimation();
		text[12].setVisibility(View.INVISIBLE);

		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				text[12].setText(textString);
				viewAnimation.animateAlphaTranslate(text[12], 0.0f, 1.0f, 0.0f,
						0.0f, ResourceUtil.getDpAsPixelX(40), 0.0f, 500, 0);
			}
		}, 1000);

	}

	/**
	 * Scene 1 shows frame 0 with the grey circuit overlay and chains to scene 2 after 6000 ms
	 * while the flag holds.
	 */
	public void animation1() {
		disposeAll();
		showHide(true);
		showHide(0);

		animation("As more and more coils are added", "t2_02_01_a27");

		animationImage[5].clearAnimation();
		animationImage[5].setVisibility(View.VISIBLE);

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
	 * Scene 2 shows frame 1 with the thick circuit and animates both yellow arrows in. These calls
	 * come after showHide(1), which would otherwise hide them.
	 */
	public void animation2() {
		disposeAll();
		showHide(true);
		showHide(1);

		animationImage[6].setVisibility(View.VISIBLE);

		viewAnimation.animateAlphaTranslate(animationImage[0], 0.0f, 1.0f,
				0.0f, 0.0f, 0.0f, 0.0f, 500, 500);
		viewAnimation.animateAlphaTranslate(animationImage[1], 0.0f, 1.0f,
				0.0f, 0.0f, 0.0f, 0.0f, 500, 500);

		animation("Total force applied on the coils tends towards a constant amount ", "t2_02_01_a28");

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
	 * Scene 3 is the last scene. It keeps the yellow arrows and thick circuit visible and animates
	 * the red arrows and grey circular arrow in. Without taps it starts at 12 s, and the unlock
	 * runnable fires at 14 s.
	 */
	public void animation3() {
		disposeAll();
		showHide(true);
		showHide(2);

		animation("Electrical energy thus is converted to mechanical energy", "t2_02_01_a29");

		animationImage[0].setVisibility(View.VISIBLE);
		animationImage[1].setVisibility(View.VISIBLE);
		animationImage[6].setVisibility(View.VISIBLE);

		viewAnimation.animateAlphaTranslate(animationImage[2], 0.0f, 1.0f,
				0.0f, 0.0f, 0.0f, 0.0f, 500, 500);
		viewAnimation.animateAlphaTranslate(animationImage[3], 0.0f, 1.0f,
				0.0f, 0.0f, 0.0f, 0.0f, 500, 500);
		viewAnimation.animateAlphaTranslate(animationImage[4], 0.0f, 1.0f,
				0.0f, 0.0f, 0.0f, 0.0f, 500, 500);

		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				buttonNotClicked = false;

				if (!buttonNotClicked) {
					pref.setSlideState("5", true);
					for (int i = 5; i < 8; i++)
						image[i].setOnClickListener(CustomView_T2_02_01_e.this);

					// text[5] is enabled before its listener is attached, so the step 6 button
					// responds even if it was disabled elsewhere.
					text[5].setEnabled(true);
					text[5].setOnClickListener(CustomView_T2_02_01_e.this);

					// Button 3 disable
					image[7].setEnabled(false);

					// new button text color changed
					ResourceUtil.setBackgroundCompat(text[5],
							ResourceUtil.createColorStateDrawable("#7fd4ff",
									"#f10cf9", 180));
					ResourceUtil.setBackgroundCompat(text[4],
							ResourceUtil.createColorStateDrawable("#7fd4ff",
									"#007236", 180));
				}
			}
		}, 2000);

	}

	/**
	 * For i from 1 to 6, this disposes, removes every child and adds that step's generated view.
	 * Other values do nothing. context must be a ScreenBrowseActivity or the cast throws.
	 */
	public void callClass(int i) {
		View v;

		// first screen
		if (i == 1) {
			disposeAll();
			removeAllViews();
			v = new ViewGenerator().getView((ScreenBrowseActivity) context);
			addView(v);
		}

		// second screen
		else if (i == 2) {
			disposeAll();
			removeAllViews();
			v = new ViewGenerator_T2_02_01_b().getView((ScreenBrowseActivity) context);
			addView(v);

		}

		// third screen
		else if (i == 3) {
			disposeAll();
			removeAllViews();
			v = new ViewGenerator_T2_02_01_c().getView((ScreenBrowseActivity) context);
			addView(v);
		}

		// fourth screen
		else if (i == 4) {
			disposeAll();
			removeAllViews();
			v = new ViewGenerator_T2_02_01_d().getView((ScreenBrowseActivity) context);
			addView(v);

		}

		// fifth screen
		else if (i == 5) {
			disposeAll();
			removeAllViews();
			v = new ViewGenerator_T2_02_01_e().getView((ScreenBrowseActivity) context);
			addView(v);

		}

		// sixth screen
		else if (i == 6) {
			disposeAll();
			removeAllViews();
			v = new ViewGenerator_T2_02_01_f().getView((ScreenBrowseActivity) context);
			addView(v);

		}
	}

	/**
	 * Enables the three replay buttons, then disables the one at pos, which must be 5 to 7. For
	 * example, enableClick(6) keeps the scene 2 button disabled while scene 2 plays.
	 */
	public void enableClick(int pos) {
		// Botton 1, 2, 3 enable
		for (int i = 5; i < 8; i++)
			image[i].setEnabled(true);

		// Button at pos disable
		image[pos].setEnabled(false);
	}

	/**
	 * Step 5 returns at once because it is this screen. Replay ids mark their button and replay
	 * one scene, chaining on only while buttonNotClicked is true.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.step1:
			callClass(1);
			break;
		case R.id.step2:
			callClass(2);
			break;
		case R.id.step3:
			callClass(3);
			break;
		case R.id.step4:
			callClass(4);
			break;
		case R.id.step5:
			return;
		case R.id.step6:
			callClass(6);
			break;

		case R.id.animation11:
			enableClick(5);
			animation1();
			break;

		case R.id.animation22:
			enableClick(6);
			animation2();
			break;

		case R.id.animation33:
			enableClick(7);
			animation3();
			break;
		default:
			break;
		}

	}

	/**
	 * Shows frame index (0 to 2) alone among image[0..2], then stops and hides all seven overlays.
	 * Scenes must turn overlays on after calling this.
	 */
	public void showHide(int index) {
		for (int i = 0; i < 3; i++)
			image[i].setVisibility(View.INVISIBLE);

		image[index].setVisibility(View.VISIBLE);

		for (int i = 0; i < animationImage.length; i++) {
			animationImage[i].clearAnimation();
			animationImage[i].setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Here the finger image is image[4], not image[5]. Passing false leaves everything unchanged.
	 */
	public void showHide(boolean isShow) {
		if (isShow) {
			text[13].clearAnimation();
			text[14].clearAnimation();
			text[15].clearAnimation();
			image[4].clearAnimation();
			text[13].setVisibility(View.VISIBLE);
			text[14].setVisibility(View.VISIBLE);
			text[15].setVisibility(View.VISIBLE);
			image[4].setVisibility(View.VISIBLE);
		}
	}

}
