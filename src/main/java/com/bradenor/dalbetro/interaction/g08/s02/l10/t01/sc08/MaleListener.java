/*
 * Handles a tap on the male panel. It stops the current audio, hides the feature layouts of both
 * sides, and recolours the tapped and female panels. It then fades the four female buttons out and
 * the three male buttons in. Each male button gets its own MaleCharacteristics listener carrying
 * its index, so later taps replay that category.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l10.t01.sc08;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * The view references are looked up once in setScreen, from the constructor, and reused on each
 * tap.
 */
public class MaleListener implements View.OnClickListener {
	public RelativeLayout rootcontainer;
	public RelativeLayout femaleLayout;
	public RelativeLayout tappedLayout;
	public RelativeLayout uniqueTxtLay, voiceCharacteristics;
	public DisposableRelativeLayout msView;
	public Button[] maleCharateristicsTxt, femaleCharateristicsTxt;
	public int[] maleCharateristicsIds = new int[] { R.id.FacialHairTxt, R.id.VoiceTxt, R.id.BodyTxt };
	public int[] femaleCharateristicsIds = new int[] { R.id.VoiceTxtFemale, R.id.breastsTxtFemale,
			R.id.hipsTxtFemale, R.id.MenstruationTxtFemale };
	public MaleCharacteristics maleCharacteristics;

	public MaleListener(RelativeLayout tappedLayout, RelativeLayout view, DisposableRelativeLayout msView) {
		this.tappedLayout = tappedLayout;
		this.rootcontainer = view;
		this.msView = msView;
		setScreen(rootcontainer);
	}

	public boolean isTapped = false;

	// fade
	private void fade(View vw, float from, float to, int duration, int delay, int visibility) {
		vw.setVisibility(visibility);
		ObjectAnimator anim = ObjectAnimator.ofFloat(vw, "alpha", from, to);
		anim.setStartDelay(delay);
		anim.setDuration(duration);
		anim.start();
	}

	private void featuresVisibility() {
		uniqueTxtLay.setVisibility(View.GONE);
		rootcontainer.findViewById(R.id.thirdCharacteristics).setAlpha(0f);
		rootcontainer.findViewById(R.id.femaleCategory2).setAlpha(0f);
		rootcontainer.findViewById(R.id.femaleCategory2b).setAlpha(0f);
		RelativeLayout mensturation = (RelativeLayout) rootcontainer.findViewById(R.id.mensturationCategory);
		mensturation.setAlpha(0f);

		for (int i = 0; i < mensturation.getChildCount(); i++) {
			mensturation.getChildAt(i).clearAnimation();
		}
		voiceCharacteristics.setAlpha(0f);
		// The loop index advances only by the value ViewHelper.setChildAlpha returns.
		for (int i = 0; i < voiceCharacteristics.getChildCount(); i = ViewHelper.setChildAlpha(voiceCharacteristics, i, 0f, i, 1)) {
			voiceCharacteristics.getChildAt(i).clearAnimation();
		}
		RelativeLayout chordLay = (RelativeLayout) rootcontainer.findViewById(R.id.chordLay);
		chordLay.clearAnimation();
		for (int i = 0; i < chordLay.getChildCount(); i++) {
			chordLay.getChildAt(i).clearAnimation();
		}
		RelativeLayout afamLay = (RelativeLayout) rootcontainer.findViewById(R.id.adamLay);
		afamLay.clearAnimation();
		// The variable names adamLay and afamLay do not match the ids they hold: adamLay is looked
		// up from comparisonLay.
		RelativeLayout adamLay = (RelativeLayout) rootcontainer.findViewById(R.id.comparisonLay);
		adamLay.clearAnimation();
	}

	private void setScreen(RelativeLayout view) {
		voiceCharacteristics = (RelativeLayout) view.findViewById(R.id.voiceCharacteristics);
		uniqueTxtLay = (RelativeLayout) view.findViewById(R.id.uniqueLay);
		ImageView leftImg = (ImageView) view.findViewById(R.id.leftMaleIcon);
		femaleLayout = (RelativeLayout) ViewHelper.setImageAndFindView("t1_06a_01_01", leftImg, view, R.id.leftFemaleLay);

		// male
		maleCharateristicsTxt = new Button[3];
		for (int i = 0; i < 3; i++) {
			maleCharateristicsTxt[i] = (Button) view.findViewById(maleCharateristicsIds[i]);
		}

		// female
		femaleCharateristicsTxt = new Button[4];
		for (int i = 0; i < 4; i++) {
			femaleCharateristicsTxt[i] = (Button) view.findViewById(femaleCharateristicsIds[i]);
		}
	}

	@Override
	public void onClick(View view) {
		ResourceUtil.playSfxSound();
		// Any narration still playing is stopped before the screen is reset and the new intro
		// begins.
		ResourceUtil.releaseMediaPlayer();
		msView.disposeAll();
		msView.clearAnimation();
		featuresVisibility();
		tappedLayout.setBackgroundColor(Color.parseColor("#29b6f6"));
		femaleLayout.setBackgroundColor(Color.parseColor("#37474f"));

		ResourceUtil.setBackgroundCompat(femaleLayout.getChildAt(0),
				new BitmapDrawable(rootcontainer.getResources(), ResourceUtil.getPngBitmap("t1_06a_01_02")));

		// female
		for (int i = 0; i < 4; i++) {
			fade(femaleCharateristicsTxt[i], femaleCharateristicsTxt[i].getAlpha(), 0f, 200, 100, View.GONE);

		}
		// male
		float femaleLayAplha = 0f;
		// Button 0 fades in to full alpha and the other two to 0.5, marking facial hair as the
		// active one. Each new MaleCharacteristics also replays the hair intro, and the field
		// keeps only the last instance, which has index 2.
		for (int i = 0; i < 3; i++) {

			if (i == 0)
				femaleLayAplha = 1f;
			else
				femaleLayAplha = 0.5f;
			// male
			fade(maleCharateristicsTxt[i], 0f, femaleLayAplha, 200, 100, View.VISIBLE);
			maleCharacteristics = new MaleCharacteristics(maleCharateristicsTxt, rootcontainer, i, tappedLayout,
					femaleLayout, msView);
			maleCharateristicsTxt[i].setOnClickListener(maleCharacteristics);
		}
	}
}
