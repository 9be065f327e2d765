/*
 * Runs a tap-through diagram: one listener handles every button in the shared text array. It
 * enables and disables buttons, recolours them, and reveals the matching panel from the relative,
 * linear and shadow arrays. Buttons unlock in tiers. CustomView attaches this listener to 1–4, a
 * tap on 1 attaches it to 14 and 15, those attach it to 5–7 or 8–10, and a tap on 4 attaches it to
 * 11–13. Top-level taps run getTimeDelay, defaultColor, firstClickCheck and hideRelativeLay in
 * that order before revealing their own panel.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l15.t01.sc04;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ClickListener implements
		View.OnClickListener {

	/**
	 * Indexed as in CustomView.relativeid: 0 and 1 hold the diagram's two sides, 2–12 are the
	 * detail panels that hideRelativeLay hides.
	 */
	public RelativeLayout relative[];
	/**
	 * Indexed as in CustomView.textid; every case below uses these fixed positions, so reordering
	 * that id array changes which button each case touches.
	 */
	public TextView text[];
	public LinearLayout linear[];
	public ImageView shadow[];
	public ViewAnimation viewAnimation = new ViewAnimation();
	/**
	 * A boolean copied at construction, so it changes only here and not in CustomView;
	 * firstClickCheck sets it true on the first top-level tap.
	 */
	public boolean firstClick;
	/**
	 * Reveal offset in milliseconds set by getTimeDelay: 700 on the first top-level tap, 200
	 * afterwards.
	 */
	public int timeDelay;
	public boolean dayTap;
	public RelativeLayout[] dropRelative;
	public boolean showCheck;
	public DisposableRelativeLayout msView;
	public boolean nightTap;

	public ClickListener(DisposableRelativeLayout msView,
			RelativeLayout[] relative, LinearLayout[] linear,
			ImageView[] shadow, TextView[] text, boolean firstClick) {
		this.msView = msView;
		this.relative = relative;
		this.text = text;
		this.linear = linear;
		this.shadow = shadow;
		this.firstClick = firstClick;
	}

	/**
	 * Hides detail panels 2–12 and turns all button text 1–15 black, so each case starts blank and
	 * re-whitens only the buttons on the active path; panels 0 and 1 stay visible.
	 */
	private void hideRelativeLay() {
		for (int i = 2; i < 13; i++) {
			relative[i].clearAnimation();
			relative[i].setVisibility(View.INVISIBLE);
		}
		// The index advances only by the helper's return value, so the loop ends only once that
		// value reaches 14.
		for (int i = 5; i < 14; i = ViewHelper.setBackgroundStateSum("#4ec4f1", "#9ccc65",
				0, text[i], i, 1))
			;
		for (int i = 1; i < 16; i++) {
			text[i].setTextColor(Color.BLACK);
		}
	}

	/**
	 * Fades in linear[3] while it rises 10dp, fades its shadow 300 ms later, then attaches and
	 * enables buttons 11–13; it uses the timeDelay that getTimeDelay has already set.
	 */
	private void wider() {
		viewAnimation.alphaTrans(linear[3], 0f, 1f, 0f, 0f,
				ResourceUtil.getDpAsPixelX(10), 0f, 500, timeDelay, 500,
				timeDelay);
		viewAnimation.alphaTrans(shadow[2], 0f, 1f, 0f, 0f, 0f, 0f, 500,
				timeDelay + 300, 500, timeDelay + 300);
		text[11].setOnClickListener(this);
		text[12].setOnClickListener(this);
		text[13].setOnClickListener(this);
		text[11].setEnabled(true);
		text[12].setEnabled(true);
		text[13].setEnabled(true);
	}

	@Override
	public void onClick(View clickedBtnView) {
		switch (clickedBtnView.getId()) {
		case R.id.geographical:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			hideRelativeLay();
			// Only the tapped third-tier button is disabled so the other two stay tappable.
			text[11].setEnabled(true);
			text[12].setEnabled(true);
			text[13].setEnabled(false);
			
			// Button 4 is re-whitened because hideRelativeLay blackened it while its row is still
			// the active branch.
			text[4].setTextColor(Color.WHITE);
			text[13].setTextColor(Color.WHITE);
			
			// Third-tier taps use a fixed 200 ms delay, since reaching them required an earlier
			// top-level tap that already slid the side panels in.
			viewAnimation.alphaTrans(relative[10], 0f, 1f, 0f, 0f, 0f, 0f, 500,
					200, 500, 200);
			ResourceUtil.setBackgroundCompat(text[13],
					ResourceUtil.createColorStateDrawable("#b46cf6",
							"#b46cf6", 0));
			break;

		case R.id.duration:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			hideRelativeLay();
			text[11].setEnabled(false);
			text[12].setEnabled(true);
			text[13].setEnabled(true);
			
			text[4].setTextColor(Color.WHITE);
			text[11].setTextColor(Color.WHITE);
			
			viewAnimation.alphaTrans(relative[8], 0f, 1f, 0f, 0f, 0f, 0f, 500,
					200, 500, 200);
			ResourceUtil.setBackgroundCompat(text[11],
					ResourceUtil.createColorStateDrawable("#b46cf6",
							"#b46cf6", 0));
			break;
		case R.id.soil:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			hideRelativeLay();
			text[11].setEnabled(true);
			text[12].setEnabled(false);
			text[13].setEnabled(true);
			
			text[4].setTextColor(Color.WHITE);
			text[12].setTextColor(Color.WHITE);
			
			viewAnimation.alphaTrans(relative[9], 0f, 1f, 0f, 0f, 0f, 0f, 500,
					200, 500, 200);
			ResourceUtil.setBackgroundCompat(text[12],
					ResourceUtil.createColorStateDrawable("#b46cf6",
							"#b46cf6", 0));
			break;

		case R.id.higher:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			// Must precede firstClickCheck: on the first tap firstClick is still false, so this
			// gives 700 ms, covering the 500 ms slide plus its 50 ms start delay; swapped, the
			// first tap would get 200 ms.
			getTimeDelay();
			defaultColor();
			firstClickCheck();
			hideRelativeLay();
			
			// Disabling the chosen button stops a repeat tap from replaying its reveal; the next
			// top-level tap re-enables it through defaultColor.
			text[2].setEnabled(false);
			text[2].setTextColor(Color.WHITE);
			
			viewAnimation.alphaTrans(relative[11], 0f, 1f, 0f, 0f, 0f, 0f, 500,
					timeDelay, 500, timeDelay);
			ResourceUtil.setBackgroundCompat(text[2],
					ResourceUtil.createColorStateDrawable("#b46cf6",
							"#b46cf6", 0));
			break;

		case R.id.shorter:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			getTimeDelay();
			defaultColor();
			firstClickCheck();
			hideRelativeLay();
			
			text[3].setEnabled(false);
			text[3].setTextColor(Color.WHITE);
			
			viewAnimation.alphaTrans(relative[12], 0f, 1f, 0f, 0f, 0f, 0f, 500,
					timeDelay, 500, timeDelay);
			ResourceUtil.setBackgroundCompat(text[3],
					ResourceUtil.createColorStateDrawable("#b46cf6",
							"#b46cf6", 0));
			break;

		case R.id.wider:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			getTimeDelay();
			defaultColor();
			firstClickCheck();
			hideRelativeLay();
			wider();
			
			text[4].setEnabled(false);
			text[4].setTextColor(Color.WHITE);
			
			ResourceUtil.setBackgroundCompat(text[4],
					ResourceUtil.createColorStateDrawable("#b46cf6",
							"#b46cf6", 0));
			break;

		case R.id.improved:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			getTimeDelay();
			defaultColor();
			firstClickCheck();
			hideRelativeLay();
			
			text[1].setTextColor(Color.WHITE);
			ResourceUtil.setBackgroundCompat(text[1],
					ResourceUtil.createColorStateDrawable("#b46cf6",
							"#b46cf6", 0));
			text[1].setEnabled(false);
			// Slides the biotic/abiotic row in from 10dp left; attaching listeners to 14 and 15
			// here makes the second tier reachable only through this branch.
			viewAnimation.alphaTrans(linear[0], 0f, 1f,
					ResourceUtil.getDpAsPixelX(-10), 0f, 0f, 0f, 500,
					timeDelay, 500, timeDelay);
			text[14].setOnClickListener(this);
			text[15].setOnClickListener(this);
			text[14].setEnabled(true);
			text[15].setEnabled(true);
			break;

		case R.id.biotic:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			hideRelativeLay();
			text[14].setEnabled(false);
			text[15].setEnabled(true);
			
			biotic();
			break;

		case R.id.insects:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			hideRelativeLay();
			// Text 1 and 14 are re-whitened to keep the improved → biotic path highlighted after
			// hideRelativeLay.
			text[6].setEnabled(false);
			text[5].setEnabled(true);
			text[7].setEnabled(true);
			
			text[1].setTextColor(Color.WHITE);
			text[14].setTextColor(Color.WHITE);
			text[6].setTextColor(Color.WHITE);
			
			viewAnimation.alphaTrans(relative[3], 0f, 1f, 0f, 0f, 0f, 0f, 500,
					200, 500, 200);
			ResourceUtil.setBackgroundCompat(text[6],
					ResourceUtil.createColorStateDrawable("#b46cf6",
							"#b46cf6", 0));
			break;

		case R.id.diseases:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			hideRelativeLay();
			text[5].setEnabled(false);
			text[7].setEnabled(true);
			text[6].setEnabled(true);
			
			text[1].setTextColor(Color.WHITE);
			text[14].setTextColor(Color.WHITE);
			text[5].setTextColor(Color.WHITE);
			
			viewAnimation.alphaTrans(relative[2], 0f, 1f, 0f, 0f, 0f, 0f, 500,
					200, 500, 200);
			ResourceUtil.setBackgroundCompat(text[5],
					ResourceUtil.createColorStateDrawable("#b46cf6",
							"#b46cf6", 0));
			break;

		case R.id.nematodes:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			hideRelativeLay();
			text[7].setEnabled(false);
			text[5].setEnabled(true);
			text[6].setEnabled(true);
			
			text[1].setTextColor(Color.WHITE);
			text[14].setTextColor(Color.WHITE);
			text[7].setTextColor(Color.WHITE);
			
			viewAnimation.alphaTrans(relative[4], 0f, 1f, 0f, 0f, 0f, 0f, 500,
					200, 500, 200);
			ResourceUtil.setBackgroundCompat(text[7],
					ResourceUtil.createColorStateDrawable("#b46cf6",
							"#b46cf6", 0));
			break;

		case R.id.hot:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			hideRelativeLay();
			// Same pattern for the abiotic row, keeping 1 and 15 highlighted.
			text[8].setEnabled(false);
			text[9].setEnabled(true);
			text[10].setEnabled(true);
			
			text[1].setTextColor(Color.WHITE);
			text[15].setTextColor(Color.WHITE);
			text[8].setTextColor(Color.WHITE);
			
			viewAnimation.alphaTrans(relative[5], 0f, 1f, 0f, 0f, 0f, 0f, 500,
					200, 500, 200);
			ResourceUtil.setBackgroundCompat(text[8],
					ResourceUtil.createColorStateDrawable("#b46cf6",
							"#b46cf6", 0));
			break;

		case R.id.drought:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			hideRelativeLay();
			text[9].setEnabled(false);
			text[8].setEnabled(true);
			text[10].setEnabled(true);
			
			text[1].setTextColor(Color.WHITE);
			text[15].setTextColor(Color.WHITE);
			text[9].setTextColor(Color.WHITE);
			
			viewAnimation.alphaTrans(relative[6], 0f, 1f, 0f, 0f, 0f, 0f, 500,
					200, 500, 200);
			ResourceUtil.setBackgroundCompat(text[9],
					ResourceUtil.createColorStateDrawable("#b46cf6",
							"#b46cf6", 0));
			break;

		case R.id.salinity:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			hideRelativeLay();
			text[10].setEnabled(false);
			text[9].setEnabled(true);
			text[8].setEnabled(true);
			
			text[1].setTextColor(Color.WHITE);
			text[15].setTextColor(Color.WHITE);
			text[10].setTextColor(Color.WHITE);
			
			viewAnimation.alphaTrans(relative[7], 0f, 1f, 0f, 0f, 0f, 0f, 500,
					200, 500, 200);
			ResourceUtil.setBackgroundCompat(text[10],
					ResourceUtil.createColorStateDrawable("#b46cf6",
							"#b46cf6", 0));
			break;

		case R.id.abiotic:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			hideRelativeLay();
			text[14].setEnabled(true);
			text[15].setEnabled(false);
			abiotic();
			break;
		}
	}

	/**
	 * Hides the abiotic row and its shadow, marks 14 selected and 15 unselected, then reveals
	 * linear[1] with its shadow 300 ms behind. It enables 5–7 and disables 8–10, so only the
	 * visible row responds.
	 */
	public void biotic() {
		linear[2].clearAnimation();
		linear[2].setVisibility(View.INVISIBLE);
		shadow[1].clearAnimation();
		shadow[1].setVisibility(View.INVISIBLE);
		ResourceUtil.setBackgroundCompat(text[14],
				ResourceUtil.createColorStateDrawable("#b968c7", "#b968c7",
						0));
		text[1].setTextColor(Color.WHITE);
		text[14].setTextColor(Color.WHITE);
		
		ResourceUtil
				.setBackgroundCompat(text[15],
						ResourceUtil.createColorStateDrawable("#4ec4f1",
								"#80c783", 0));
		viewAnimation.alphaTrans(linear[1], 0f, 1f, 0f, 0f,
				ResourceUtil.getDpAsPixelX(10), 0f, 500, 100, 500, 100);
		viewAnimation.alphaTrans(shadow[0], 0f, 1f, 0f, 0f, 0f, 0f, 500,
				400, 500, 400);
		text[5].setOnClickListener(this);
		text[6].setOnClickListener(this);
		text[7].setOnClickListener(this);
		text[5].setEnabled(true);
		text[6].setEnabled(true);
		text[7].setEnabled(true);
		text[8].setEnabled(false);
		text[9].setEnabled(false);
		text[10].setEnabled(false);
	}

	/**
	 * Mirror of biotic: linear[2] and shadow[1] replace linear[1] and shadow[0]. 8–10 become
	 * enabled, and 5–7 keep their listener but are disabled.
	 */
	public void abiotic() {
		linear[1].clearAnimation();
		linear[1].setVisibility(View.INVISIBLE);
		shadow[0].clearAnimation();
		shadow[0].setVisibility(View.INVISIBLE);
		text[1].setTextColor(Color.WHITE);
		text[15].setTextColor(Color.WHITE);
		
		ResourceUtil.setBackgroundCompat(text[15],
				ResourceUtil.createColorStateDrawable("#b968c7", "#b968c7",
						0));
		
		ResourceUtil
				.setBackgroundCompat(text[14],
						ResourceUtil.createColorStateDrawable("#4ec4f1",
								"#80c783", 0));
		viewAnimation.alphaTrans(linear[2], 0f, 1f, 0f, 0f,
				ResourceUtil.getDpAsPixelX(10), 0f, 500, 100, 500, 100);
		viewAnimation.alphaTrans(shadow[1], 0f, 1f, 0f, 0f, 0f, 0f, 500,
				400, 500, 400);
		text[8].setOnClickListener(this);
		text[9].setOnClickListener(this);
		text[10].setOnClickListener(this);
		text[5].setEnabled(false);
		text[6].setEnabled(false);
		text[7].setEnabled(false);
		text[8].setEnabled(true);
		text[9].setEnabled(true);
		text[10].setEnabled(true);
	}

	/**
	 * Runs once: slides relative[0] along X from 500dp to −248dp and relative[1] from 500dp to 0,
	 * each over 500 ms.
	 */
	public void firstClickCheck() {

		if (!firstClick) {
			viewAnimation.transObject(relative[0],
					ResourceUtil.getDpAsPixelX(500),
					ResourceUtil.getDpAsPixelX(-248), 500);
			viewAnimation.transObject(relative[1],
					ResourceUtil.getDpAsPixelX(500), 0, 500);
			firstClick = true;
		}
	}

	public void getTimeDelay() {
		if (!firstClick) {
			timeDelay = 700;
		} else
			timeDelay = 200;
	}

	/**
	 * Restores first- and second-tier backgrounds, hides all four rows and shadows 0–2, and leaves
	 * only buttons 1–4 enabled; the calling case then disables the tapped one.
	 */
	public void defaultColor() {
		for (int i = 1; i < 5; i = ViewHelper.setBackgroundStateSum("#4ec4f1", "#9ccc65", 0, text[i],
				i, 1))
			;
		
		ResourceUtil.setBackgroundCompat(text[14],
				ResourceUtil.createColorStateDrawable("#4ec4f1", "#80c783",
						0));
		ResourceUtil.setBackgroundCompat(text[15],
				ResourceUtil.createColorStateDrawable("#4ec4f1", "#80c783",
						0));
		for (int i = 0; i < 4; i++) {
			linear[i].clearAnimation();
			linear[i].setVisibility(View.INVISIBLE);
		}
		for (int i = 0; i < 3; i++) {
			shadow[i].clearAnimation();
			shadow[i].setVisibility(View.INVISIBLE);
		}
		for (int i = 1; i < 5; i++) {
			text[i].setEnabled(true);
		}
		// Deeper buttons that already carry this listener ignore taps until their row is revealed
		// again.
		for (int i = 5; i < 16; i++) {
			text[i].setEnabled(false);
		}
	}

}
