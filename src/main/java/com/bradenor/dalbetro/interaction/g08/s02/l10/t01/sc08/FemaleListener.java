/*
 * Reacts to a tap on the female layout. It stops sound, disposes msView's contents and resets the
 * alpha and animations of several detail layouts. It then recolours the tapped and male layouts,
 * fades the male buttons out and the female buttons in, and gives each female button a
 * FemaleCharacteristics listener. The constructor resolves every view once through setScreen, and
 * each click reuses those references.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l10.t01.sc08;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class FemaleListener implements View.OnClickListener {
	public RelativeLayout tappedLayout, rootcontainer, maleLayout, uniqueTxtLay;
	public RelativeLayout voiceCharacteristics;
	public FemaleCharacteristics femaleCharacteristics;
	public DisposableRelativeLayout msView;
	public Button[] maleCharateristicsTxt, femaleCharateristicstTxt;

	public int[] maleCharateristicsIds = { R.id.FacialHairTxt, R.id.VoiceTxt, R.id.BodyTxt };
	/**
	 * Array order is the index each FemaleCharacteristics receives; index 0 is the one faded to
	 * full opacity.
	 */
	public int[] femaleCharateristicsIds = { R.id.VoiceTxtFemale, R.id.breastsTxtFemale, R.id.hipsTxtFemale, R.id.MenstruationTxtFemale };

	public FemaleListener(RelativeLayout parentLay, RelativeLayout rootLayout, DisposableRelativeLayout msView) {
		super();
		this.tappedLayout = parentLay;
		this.rootcontainer = rootLayout;
		this.msView = msView;
		setScreen(rootLayout);
	}

	/**
	 * Visibility changes at once, and alpha then animates after startDelay ms for duration ms.
	 * With the 100 and 200 passed from onClick, each fade ends about 300 ms after the tap.
	 */
	private void fade(View view, float startValue, float endValue, int duration, int startDelay, int visibil) {
		view.setVisibility(visibil);
		ObjectAnimator fader = ObjectAnimator.ofFloat(view, "alpha", startValue, endValue);
		fader.setStartDelay(startDelay);
		fader.setDuration(duration);
		fader.start();
	}

	/**
	 * Returns the detail layouts to alpha 0, with uniqueLay GONE and their leftover animations
	 * cleared, so each tap starts from the same hidden state.
	 */
	private void featuresVisibility() {
		uniqueTxtLay.setVisibility(View.GONE);
		rootcontainer.findViewById(R.id.hairLay).setAlpha(0);
		rootcontainer.findViewById(R.id.thirdCharacteristics).setAlpha(0);
		RelativeLayout parentlayout = (RelativeLayout) rootcontainer.findViewById(R.id.thirdCharacteristics);
		parentlayout.setAlpha(0);
		// Clears any animation left on every child of thirdCharacteristics.
		for (int i = 0; i < parentlayout.getChildCount(); i++) {
			parentlayout.getChildAt(i).clearAnimation();
		}

		voiceCharacteristics.setAlpha(0);

		// the helper call supplies the next index
		for (int i = 0; i < voiceCharacteristics.getChildCount(); i = ViewHelper.setChildAlpha(voiceCharacteristics, i, 0, i, 1)) {
			voiceCharacteristics.getChildAt(i).clearAnimation();
		}
		parentlayout = (RelativeLayout) rootcontainer.findViewById(R.id.chordLay);
		parentlayout.clearAnimation();
		for (int i = 0; i < parentlayout.getChildCount(); i++) {
			parentlayout.getChildAt(i).clearAnimation();
		}

		parentlayout = (RelativeLayout) rootcontainer.findViewById(R.id.adamLay);
		parentlayout.clearAnimation();

		parentlayout = (RelativeLayout) rootcontainer.findViewById(R.id.adamTextLay);
		// getChildAt returns null on an empty layout, so adamTextLay needs at least one child
		// here.
		parentlayout.getChildAt(0).clearAnimation();

		parentlayout = (RelativeLayout) rootcontainer.findViewById(R.id.comparisonLay);
		parentlayout.clearAnimation();
	}

	private void setScreen(RelativeLayout rl) {
		voiceCharacteristics = (RelativeLayout) rl.findViewById(R.id.voiceCharacteristics);
		uniqueTxtLay = (RelativeLayout) rl.findViewById(R.id.uniqueLay);
		maleLayout = (RelativeLayout) ViewHelper.setImageAndFindView("t1_06a_01_11", (ImageView) rl.findViewById(R.id.leftFemaleIcon), rl, R.id.leftMaleLay);

		// These sizes must not exceed the lengths of the id arrays, or the fill loop reads past
		// them.
		maleCharateristicsTxt = new Button[3];
		for (int i = 0; i < maleCharateristicsTxt.length; i++) {
			maleCharateristicsTxt[i] = (Button) rl.findViewById(maleCharateristicsIds[i]);
		}

		femaleCharateristicstTxt = new Button[4];
		for (int i = 0; i < femaleCharateristicstTxt.length; i++) {
			femaleCharateristicstTxt[i] = (Button) rl.findViewById(femaleCharateristicsIds[i]);
		}

	}

	@Override
	public void onClick(View paramView) {
		// Sound and msView are cleared before the reset and the fades, so the new fades start on
		// an emptied container.
		ResourceUtil.playSfxSound();
		ResourceUtil.releaseMediaPlayer();
		msView.disposeAll();
		msView.clearAnimation();
		featuresVisibility();
		tappedLayout.setBackgroundColor(Color.parseColor("#29b6f6"));
		maleLayout.setBackgroundColor(Color.parseColor("#37474f"));

		for (int i = 0; i < maleCharateristicsTxt.length; i++) {
			fade(maleCharateristicsTxt[i], maleCharateristicsTxt[i].getAlpha(), 0, 200, 100, View.GONE);
		}
		for (int i = 0; i < femaleCharateristicstTxt.length; i++) {
			// Target alpha is 1 for i = 0, else 0.5: VoiceTxtFemale fades from 0 to 1 and the
			// other three from 0 to 0.5.
			fade(femaleCharateristicstTxt[i], 0, 1f * (i == 0 ? 1 : 0.5f), 200, 100, View.VISIBLE);
			// One listener is made per button and bound to index i; the field keeps only the last
			// one, for i = 3.
			femaleCharacteristics = new FemaleCharacteristics(femaleCharateristicstTxt, rootcontainer, i, msView, tappedLayout, maleLayout);
			femaleCharateristicstTxt[i].setOnClickListener(femaleCharacteristics);
		}
	}
}
