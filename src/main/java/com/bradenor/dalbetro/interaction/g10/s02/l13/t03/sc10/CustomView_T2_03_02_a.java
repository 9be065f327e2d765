/*
 * Runs a nine-step timed walkthrough on one inflated layout. A caption view is swapped for each
 * step, and arrow, hand and label images are shown or hidden around it. The constructor binds
 * views by id into three arrays, sets up buttons from saved slide-state flags, and starts step
 * one. Each step resets visibility through the two showHide overloads, updates the caption via
 * animation(), and posts the next step 6000 ms later while buttonNotClicked is true. After step
 * nine a flag is stored and the step thumbnails replay single steps. The step2, acTap and dcTap
 * taps replace this view's content with another generator's view.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l13.t03.sc10;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.AnimationHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;

/**
 * Acts as the one click listener for the thumbnails and the three text buttons; onClick dispatches
 * on the view id.
 */
public class CustomView_T2_03_02_a extends DisposableRelativeLayout implements View.OnClickListener {

	/**
	 * Holds slide-state flags: the constructor reads them to enable buttons, writes "77" every
	 * time, and animation9 writes "7" when the sequence ends.
	 */
	public Prefs pref = null;

	public RelativeLayout rootContainer;
	/**
	 * Filled in resAnimatedImage order: 0 and 1 are greenArrow1/2, 2 and 3 redArrow1/2, 4 and 5
	 * yellowArrow1/2, 6 circularArrow, 7 centerCircuit, 8 centerMagnet.
	 */
	public ImageView[] animationImage = new ImageView[9];
	public AnimationHelper viewAnimation = new AnimationHelper();

	public Context context;
	/**
	 * Filled in resText order, e.g. 1 step2, 4 acTap, 5 dcTap, 6 bottomText (the caption), 7 to 9
	 * fingerText1 to 3, and 12 to 17 the textA to textMinus labels.
	 */
	public TextView[] text = new TextView[18];
	/**
	 * Filled in resImage order: 0 to 8 are the per-step images animation1 to animation9, 9 to 17
	 * the thumbnails animation11 to animation99, then 18 centerImage, 19 fingerImage, 20
	 * yellowArrow, 21 greenArrow, 22 redArrow.
	 */
	public ImageView[] image = new ImageView[23];
	/**
	 * notclicked decides whether the hand images fade in or appear at once; buttonNotClicked gates
	 * the automatic advance to the next step.
	 */
	public boolean notclicked = true, anim4 = true, notFirst = true, buttonNotClicked = true;

	public CustomView_T2_03_02_a(Context context) {
		super(context);
		this.context = context;

		// Inflated with a null root and added as this view's child, so the findViewById calls
		// below can reach its views.
		rootContainer = (RelativeLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.cbse_g10_s02_l13_sc_t2_03_02_1, null);
		addView(rootContainer);

		pref = Prefs.getInstance(context);
		int[] resText = { R.id.step1, R.id.step2, R.id.step1Shadow, R.id.step2Shadow, R.id.acTap, R.id.dcTap,
				R.id.bottomText, R.id.fingerText1, R.id.fingerText2, R.id.fingerText3, R.id.acTapShadow,
				R.id.dcTapShadow, R.id.textA, R.id.textB, R.id.textC, R.id.textD, R.id.textPlus, R.id.textMinus };

		int[] resImage = { R.id.animation1, R.id.animation2, R.id.animation3, R.id.animation4, R.id.animation5,
				R.id.animation6, R.id.animation7, R.id.animation8, R.id.animation9, R.id.animation11, R.id.animation22,
				R.id.animation33, R.id.animation44, R.id.animation55, R.id.animation66, R.id.animation77,
				R.id.animation88, R.id.animation99, R.id.centerImage, R.id.fingerImage, R.id.yellowArrow,
				R.id.greenArrow, R.id.redArrow };

		int[] resAnimatedImage = { R.id.greenArrow1, R.id.greenArrow2, R.id.redArrow1, R.id.redArrow2, R.id.yellowArrow1,
				R.id.yellowArrow2, R.id.circularArrow, R.id.centerCircuit, R.id.centerMagnet };

		// Each loop runs to its array's length, so an id list shorter than its array throws, and a
		// longer one leaves ids unbound.
		for (int i = 0; i < animationImage.length; i++) {
			animationImage[i] = (ImageView) findViewById(resAnimatedImage[i]);
		}

		for (int i = 0; i < text.length; i++) {
			text[i] = (TextView) findViewById(resText[i]);
		}

		for (int i = 0; i < image.length; i++) {
			image[i] = (ImageView) findViewById(resImage[i]);
		}

		// The step2, acTap and dcTap buttons start disabled; the slide-state checks below or the
		// end of animation9 enable them.
		text[1].setEnabled(false);
		text[4].setEnabled(false);
		text[5].setEnabled(false);

		text[1].setOnClickListener(this);
		text[4].setOnClickListener(this);
		text[5].setOnClickListener(this);

		ResourceUtil.setBackgroundCompat(text[1],
				ResourceUtil.createColorStateDrawable("#7fd4ff", "#bedcc0", 180));
		ResourceUtil.setBackgroundCompat(text[0],
				ResourceUtil.createColorStateDrawable("#7fd4ff", "#3bb9ff", 180));
		ResourceUtil.setBackgroundCompat(text[2],
				ResourceUtil.createColorStateDrawable("#000000", "#000000", 180));
		ResourceUtil.setBackgroundCompat(text[3],
				ResourceUtil.createColorStateDrawable("#000000", "#000000", 180));
		ResourceUtil.setBackgroundCompat(text[4],
				ResourceUtil.createColorStateDrawable("#000000", "#bedcc0", 6));
		ResourceUtil.setBackgroundCompat(text[5],
				ResourceUtil.createColorStateDrawable("#000000", "#bedcc0", 6));
		ResourceUtil.setBackgroundCompat(text[10],
				ResourceUtil.createColorStateDrawable("#000000", "#000000", 6));
		ResourceUtil.setBackgroundCompat(text[11],
				ResourceUtil.createColorStateDrawable("#000000", "#000000", 6));

		// buttonNotClicked is still true here, so the automatic chain starts on every
		// construction, even when "7" is already stored.
		animation1();

		text[1].setOnClickListener(this);
		pref.setSlideState("77", true);

		// Once the sequence has been watched, the step thumbnails become clickable
		if (pref.isSlideState("7")) {
			// Indices 9 to 17 are the nine thumbnails; onClick maps each to its step.
			for (int i = 9; i < 18; i++) {
				image[i].setOnClickListener(this);
			}
		}

		if (pref.isSlideState("88")) {
			text[1].setEnabled(true);
			text[1].setOnClickListener(this);

			ResourceUtil.setBackgroundCompat(text[1],
					ResourceUtil.createColorStateDrawable("#7fd4ff", "#007236", 180));
		}

		// These blocks run in order, so when "99" or "111" is also set, its background replaces
		// the one the "999" block gave text[4] or text[5].
		if (pref.isSlideState("999")) {
			text[4].setEnabled(true);
			text[5].setEnabled(true);
			text[5].setOnClickListener(this);
			text[4].setOnClickListener(this);
			ResourceUtil.setBackgroundCompat(text[4],
					ResourceUtil.createColorStateDrawable("#7fd4ff", "#f10cf9", 6));
			ResourceUtil.setBackgroundCompat(text[5],
					ResourceUtil.createColorStateDrawable("#7fd4ff", "#f10cf9", 6));
		}
		if (pref.isSlideState("99")) {
			text[4].setEnabled(true);
			text[4].setOnClickListener(this);
			ResourceUtil.setBackgroundCompat(text[4],
					ResourceUtil.createColorStateDrawable("#7fd4ff", "#007236", 6));
		}
		if (pref.isSlideState("111")) {
			text[5].setEnabled(true);
			text[5].setOnClickListener(this);
			ResourceUtil.setBackgroundCompat(text[5],
					ResourceUtil.createColorStateDrawable("#7fd4ff", "#007236", 6));
		}
		ResourceUtil.playAudio("cbse_g10_s02_l13_2_03_02_a");

		// On screen destroy, disposeAll runs and the media player is released.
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
	 * Timing example: the caption fades out over 200 ms, gets its new text at 1000 ms, then fades
	 * in over 500 ms while shifting by 40 dp, ending about 1500 ms after the call.
	 */
	public void animation(String text_var, String audio_var) {
		// Fade out the caption, then swap its text and slide it back in
		viewAnimation.animateAlphaTranslate(text[6], 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 200, 0);
		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				text[6].setText(text_var);
				viewAnimation
						.animateAlphaTranslate(text[6], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(40), 0, 500, 0);
			}
		}, 1000L);

	}

	public void animation1() {

		// disposeAll runs before anything else, ahead of the successor this step posts.
		disposeAll();
		showHide(false);
		// showHide(0) makes textA to textD visible, so the hiding loop must come after it to keep
		// the coil labels off in steps one to three.
		showHide(0);
		image[19].clearAnimation();
		int k = 0;
		k = 12;
		for (int i = 0; i < 6; i++, k++) {
			text[k].clearAnimation();
			text[k].setVisibility(View.INVISIBLE);
		}
		image[19].setVisibility(View.INVISIBLE);

		animation("Understanding the direction of induced potential difference when an armature coil is rotated between different poles of two magnets  ",
				"t2_03_02_a01");
		// Only steps one and two set centerMagnet's alpha (0.4 here, 1 in animation2); steps three
		// to nine keep whatever value was set last.
		animationImage[8].setAlpha(0.4f);
		notclicked = true;
		anim4 = true;
		notFirst = false;
		// With buttonNotClicked true, each step posts its successor 6000 ms after it starts.
		if (buttonNotClicked == true) {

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
		showHide(false);
		showHide(1);
		image[19].clearAnimation();
		image[19].setVisibility(View.INVISIBLE);
		// Same label and hand reset as in animation1, needed for the same reason after
		// showHide(1).
		for (int i = 12; i < 18; i++) {
			text[i].clearAnimation();
			text[i].setVisibility(View.INVISIBLE);
		}
		notclicked = true;
		anim4 = true;
		animationImage[8].setAlpha(1f);
		// The green arrows (animationImage 0 and 1) are the only arrows brought in for this step.
		viewAnimation.animateAlphaTranslate(animationImage[0], 0, 1, 0, 0, 0, 0, 500, 500);
		viewAnimation.animateAlphaTranslate(animationImage[1], 0, 1, 0, 0, 0, 0, 500, 500);
		animation("Plane of the coil is parallel to the magnetic field", "t2_03_02_a02");

		if (buttonNotClicked == true) {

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
		showHide(false);

		showHide(2);
		notclicked = true;
		anim4 = true;
		int k = 12;
		for (int i = 0; i < 6; i++, k++) {
			text[k].clearAnimation();
			text[k].setVisibility(View.INVISIBLE);
		}
		image[19].clearAnimation();
		image[19].setVisibility(View.INVISIBLE);
		// Only the circular arrow is brought in; showHide(2) has already hidden the other arrows.
		viewAnimation.animateAlphaTranslate(animationImage[6], 0, 1, 0, 0, 0, 0, 500, 500);
		animation("The coil is rotated in clockwise direction", "t2_03_02_a03");

		if (buttonNotClicked == true) {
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
		// The two showHide overloads touch separate views, so calling them in either order gives
		// the same result.
		showHide(3);
		showHide(false);
		anim4 = true;
		animation("Applying right-hand rule to side AB and CD of this coil", "t2_03_02_a05");
		// Reached from steps one to three, notclicked is true and the hand fades in over 500 ms.
		// Otherwise the duration is 0, so the hand appears at once.
		if (notclicked) {
			viewAnimation.animateAlphaTranslate(image[19], 0f, 1f, 0f, 0f, 0f, 0f, 500, 0);
			notclicked = false;
		} else {
			viewAnimation.animateAlphaTranslate(image[19], 0f, 1f, 0f, 0f, 0f, 0f, 0, 0);
		}
		if (buttonNotClicked == true) {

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
		// showHide(true) makes every hand part visible, and the zero-to-zero calls below then keep
		// the parts not yet explained at zero.
		showHide(true);
		showHide(4);
		animation("Thumb pointing in the direction of force", "t2_03_02_a06");
		viewAnimation.animateAlphaTranslate(animationImage[4], 0, 1, 0, 0, 0, 0, 500, 500);
		viewAnimation.animateAlphaTranslate(animationImage[5], 0, 1, 0, 0, 0, 0, 500, 500);
		// In the automatic chain animation4 has already cleared notclicked, so this block only
		// runs when a thumbnail jumps here from steps one to three.
		if (notclicked) {
			viewAnimation.animateAlphaTranslate(image[19], 0f, 1f, 0f, 0f, 0f, 0f, 0, 0);
			viewAnimation.animateAlphaTranslate(image[20], 0f, 1f, 0f, 0f, 0f, 0f, 500, 50);
			viewAnimation.animateAlphaTranslate(text[7], 0f, 1f, 0f, 0f, ResourceUtil.getDpAsPixelX(-10), 0f, 500,
					500);
			notclicked = false;
		}

		viewAnimation.animateAlphaTranslate(image[21], 0f, 0f, 0f, 0f, 0f, 0f, 0, 0);
		viewAnimation.animateAlphaTranslate(image[22], 0f, 0f, 0f, 0f, 0f, 0f, 0, 0);
		viewAnimation.animateAlphaTranslate(text[8], 0f, 0f, 0f, 0f, 0f, 0f, 0, 0);
		viewAnimation.animateAlphaTranslate(text[9], 0f, 0f, 0f, 0f, 0f, 0f, 0, 0);
		if (buttonNotClicked == true) {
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
		animation("Index finger pointing in the direction of magnetic field", "t2_03_02_a10");
		animationImage[4].setVisibility(View.VISIBLE);
		animationImage[5].setVisibility(View.VISIBLE);
		viewAnimation.animateAlphaTranslate(animationImage[0], 0, 1, 0, 0, 0, 0, 500, 500);
		viewAnimation.animateAlphaTranslate(animationImage[1], 0, 1, 0, 0, 0, 0, 500, 500);
		if (notclicked) {
			viewAnimation.animateAlphaTranslate(image[19], 0f, 1f, 0f, 0f, 0f, 0f, 500, 0);
			viewAnimation.animateAlphaTranslate(image[20], 0f, 1f, 0f, 0f, 0f, 0f, 500, 0);
			viewAnimation.animateAlphaTranslate(text[7], 0f, 1f, 0f, 0f, 0f, 0f, 500, 0);
			viewAnimation.animateAlphaTranslate(image[21], 0f, 1f, 0f, 0f, 0f, 0f, 500, 0);
			viewAnimation.animateAlphaTranslate(text[8], 0f, 1f, 0f, 0f, ResourceUtil.getDpAsPixelX(-10), 0f, 500,
					400);
		}

		viewAnimation.animateAlphaTranslate(text[9], 0f, 0f, 0f, 0f, 0f, 0f, 0, 0);
		viewAnimation.animateAlphaTranslate(image[22], 0f, 0f, 0f, 0f, 0f, 0f, 0, 0);
		// notclicked is cleared whether or not the block above ran.
		notclicked = false;
		if (buttonNotClicked == true) {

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

		// showHide(6) hid these arrows, so they are made visible again without animation to keep
		// the earlier steps' arrows on screen.
		animationImage[0].setVisibility(View.VISIBLE);
		animationImage[1].setVisibility(View.VISIBLE);
		animationImage[4].setVisibility(View.VISIBLE);
		animationImage[5].setVisibility(View.VISIBLE);
		viewAnimation.animateAlphaTranslate(animationImage[2], 0, 1, 0, 0, 0, 0, 500, 500);
		viewAnimation.animateAlphaTranslate(animationImage[3], 0, 1, 0, 0, 0, 0, 500, 500);
		animation("Middle finger in the direction of induced potential difference", "t2_03_02_a11");
		if (notclicked) {
			viewAnimation.animateAlphaTranslate(image[19], 0f, 1f, 0f, 0f, 0f, 0f, 500, 0);
			viewAnimation.animateAlphaTranslate(image[20], 0f, 1f, 0f, 0f, 0f, 0f, 500, 0);
			viewAnimation.animateAlphaTranslate(text[7], 0f, 1f, 0f, 0f, 0f, 0f, 500, 0);
			viewAnimation.animateAlphaTranslate(text[8], 0f, 1f, 0f, 0f, 0f, 0f, 500, 0);
			viewAnimation.animateAlphaTranslate(image[21], 0f, 1f, 0f, 0f, 0f, 0f, 500, 0);
			viewAnimation.animateAlphaTranslate(image[22], 0f, 1f, 0f, 0f, 0f, 0f, 500, 500);
			viewAnimation.animateAlphaTranslate(text[9], 0f, 1f, 0f, 0f, ResourceUtil.getDpAsPixelX(-10), 0f, 500,
					500);
		}
		notclicked = false;
		if (buttonNotClicked == true) {

			postThreadDelayed(new Runnable() {
				@Override
				public void run() {
					animation8();
				}
			}, 6000);
		}

	}

	public void animation8() {
		disposeAll();
		showHide(7);
		showHide(true);
		// Only yellowArrow1 is animated in; showHide(7) hid the other arrows.
		viewAnimation.animateAlphaTranslate(animationImage[4], 0, 1, 0, 0, 0, 0, 500, 500);
		animation("On side AB, the direction of force is upwards", "t2_03_02_a12");
		notclicked = false;
		if (buttonNotClicked == true) {

			postThreadDelayed(new Runnable() {
				@Override
				public void run() {
					animation9();
				}
			}, 6000);
		}
	}

	public void animation9() {
		disposeAll();
		showHide(8);
		showHide(true);
		// Restores the arrows that showHide(8) hid, then animates in the second yellow arrow.
		animationImage[4].setVisibility(View.VISIBLE);
		animationImage[2].setVisibility(View.VISIBLE);
		animationImage[3].setVisibility(View.VISIBLE);
		viewAnimation.animateAlphaTranslate(animationImage[5], 0, 1, 0, 0, 0, 0, 500, 500);
		animation("Similarly on side CD, the direction of force is downwards. The direction of induced potential difference will thus be BACD",
				"t2_03_02_a33");

		// Last step: remember completion and unlock manual navigation
		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				pref.setSlideState("7", true);

				// With buttonNotClicked false, no step posts a successor any more, so each later
				// thumbnail tap plays just that one step.
				buttonNotClicked = false;
				if (buttonNotClicked == false) {
					for (int i = 9; i < 18; i++) {
						image[i].setOnClickListener(CustomView_T2_03_02_a.this);
					}
					text[1].setEnabled(true);
					text[1].setOnClickListener(CustomView_T2_03_02_a.this);
					// image[17] is the step-nine thumbnail; it is disabled because that step is
					// the one now shown.
					image[17].setEnabled(false);
					ResourceUtil.setBackgroundCompat(text[1],
							ResourceUtil.createColorStateDrawable("#7fd4ff", "#f10cf9", 180));
					ResourceUtil.setBackgroundCompat(text[0],
							ResourceUtil.createColorStateDrawable("#7fd4ff", "#007236", 180));
				}

			}
		}, 2000);
	}

	/**
	 * context must be a ScreenBrowseActivity or the cast throws ClassCastException. 1 to 4 choose
	 * a generator, and any other value returns with nothing changed.
	 */
	public void callClass(int classToLoad) {

		View v = null;

		if (classToLoad == 1) {
			v = new ViewGenerator().getView((ScreenBrowseActivity) context);
		} else if (classToLoad == 2) {
			v = new ViewGenerator_T2_03_02_b().getView((ScreenBrowseActivity) context);
		} else if (classToLoad == 3) {
			v = new ViewGenerator_T2_03_02_c().getView((ScreenBrowseActivity) context);
		} else if (classToLoad == 4) {
			v = new ViewGenerator_T2_03_02_d().getView((ScreenBrowseActivity) context);
		} else {
			return;
		}

		// disposeAll runs before this view's children, including rootContainer, are replaced by
		// the new view.
		disposeAll();
		removeAllViews();
		addView(v);
	}

	@Override
	public void onClick(View v) {

		// Thumbnail ids map to image indices 9 to 17. enableClick disables the tapped thumbnail
		// before its step restarts.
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

		case R.id.animation88:
			enableClick(16);
			animation8();
			break;

		case R.id.animation99:
			enableClick(17);
			animation9();
			break;
		// acTap loads generator 3, dcTap loads 4 and step2 loads 2.
		case R.id.acTap:
			callClass(3);
			break;
		case R.id.dcTap:
			callClass(4);
			break;
		case R.id.step2:
			callClass(2);
			break;

		}
	}

	/**
	 * x must be a valid image index; onClick passes 9 to 17. All nine thumbnails are enabled
	 * first, so only x ends up disabled.
	 */
	public void enableClick(int x) {

		for (int i = 9; i < 18; i++) {
			image[i].setEnabled(true);
		}
		image[x].setEnabled(false);
	}

	// Shows only the given step image and resets the arrows and coil labels
	public void showHide(int i) {

		// i selects one of the step images 0 to 8 to stay visible; the steps pass 0 to 8.
		for (int j = 0; j < 9; j++) {
			image[j].setVisibility(View.INVISIBLE);
		}
		image[i].setVisibility(View.VISIBLE);
		// Only arrows 0 to 6 are reset; centerCircuit and centerMagnet (7 and 8) are left as they
		// are.
		for (int j = 0; j < 7; j++) {
			animationImage[j].clearAnimation();
			animationImage[j].setVisibility(View.INVISIBLE);
		}

		// Only textA to textD are made visible; textPlus and textMinus are not changed here.
		for (int j = 12; j < 16; j++) {
			text[j].clearAnimation();
			text[j].setVisibility(View.VISIBLE);
		}
	}

	// Shows or hides the hand image with its finger labels and arrows
	public void showHide(boolean x) {

		// Animations are cleared first so a running fade does not override the visibility set
		// below.
		text[7].clearAnimation();
		text[8].clearAnimation();
		text[9].clearAnimation();
		image[19].clearAnimation();
		image[20].clearAnimation();
		image[21].clearAnimation();
		image[22].clearAnimation();

		if (x) {
			text[7].setVisibility(View.VISIBLE);
			text[8].setVisibility(View.VISIBLE);
			text[9].setVisibility(View.VISIBLE);
			image[19].setVisibility(View.VISIBLE);
			image[20].setVisibility(View.VISIBLE);
			image[21].setVisibility(View.VISIBLE);
			image[22].setVisibility(View.VISIBLE);
		} else {
			// image[19] is not hidden in this branch; animation1 to animation3 hide it themselves,
			// and animation4 fades it in.
			text[7].setVisibility(View.INVISIBLE);
			text[8].setVisibility(View.INVISIBLE);
			text[9].setVisibility(View.INVISIBLE);
			image[20].setVisibility(View.INVISIBLE);

			image[21].setVisibility(View.INVISIBLE);
			image[22].setVisibility(View.INVISIBLE);
		}

	}

}
