/*
 * Handles taps on the element-versus-compound screen. A tap on either large button, text[0] or
 * text[1], runs hideText, which disables both large buttons for good and puts this listener on the
 * tabs text[2] and text[3]. element() or compound() then shows one panel, loads its definition
 * into text[4] and fades in the matching example. From then on the tabs switch between the two
 * panels.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l02.t02.sc01;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ClickListener implements View.OnClickListener {

	/**
	 * Shared with CustomView and indexed in its textid order: 0–1 large buttons, 2–3 tabs, 4
	 * definition, 5–6 element and compound examples.
	 */
	public TextView[] text;
	public RelativeLayout[] relative;
	public DisposableRelativeLayout msView;
	public ImageView periodic;
	public ViewAnimation viewAnimation = new ViewAnimation();
	public boolean[] clickItem = { false, false, false, false, false, false };

	public ClickListener(DisposableRelativeLayout msView,
			RelativeLayout[] relative, TextView[] text) {
		this.msView = msView;
		this.relative = relative;
		this.text = text;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.elementTextclick:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			hideText();
			element();
			// Must follow hideText, which has just re-enabled both tabs, so that only the open tab
			// is locked.
			text[2].setEnabled(false);
			break;

		// A large-button tap also cross-fades the layouts: clickLay goes from alpha 0 to 1 and
		// firstLay from 1 to 0, each over 600 ms after a 400 ms delay. Scale stays at 1
		// throughout.
		case R.id.element:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			hideText();
			element();
			viewAnimation.alphaScaleanimation(relative[3], 1, 1, 1, 1, 1, 1,
					0, 1, 600, 400);
			viewAnimation.alphaScaleanimation(relative[2], 1, 1, 1, 1, 1, 1, 1,
					0, 600, 400);
			break;

		case R.id.compoundTextClick:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			hideText();
			compound();
			text[3].setEnabled(false);
			break;

		case R.id.compound:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			hideText();
			compound();
			viewAnimation.alphaScaleanimation(relative[3], 1, 1, 1, 1, 1, 1,
					0, 1, 600, 400);
			viewAnimation.alphaScaleanimation(relative[2], 1, 1, 1, 1, 1, 1, 1,
					0, 600, 400);
			break;
		}

	}

	/**
	 * Runs first on every path: it turns the large buttons off and resets both tabs to the
	 * unselected background, so the caller then greys out only the chosen tab.
	 */
	public void hideText() {
		text[2].setOnClickListener(this);
		text[3].setOnClickListener(this);
		text[0].setEnabled(false);
		text[1].setEnabled(false);
		text[2].setEnabled(true);
		text[3].setEnabled(true);
		ResourceUtil.setBackgroundCompat(
				text[2],
				ResourceUtil.createColorStateDrawable("#68defc", "#eeeced",
						0.0f));
		ResourceUtil.setBackgroundCompat(
				text[3],
				ResourceUtil.createColorStateDrawable("#68defc", "#eeeced",
						0.0f));
	}

	public void element() {
		relative[1].setVisibility(View.INVISIBLE);
		relative[0].setVisibility(View.VISIBLE);
		text[4].setText("The simplest form of matter that cannot be further broken down into simpler substances by chemical reactions.");
		ResourceUtil.setBackgroundCompat(
				text[2],
				ResourceUtil.createColorStateDrawable("#828282", "#828282",
						0.0f));
		// text[4] fades in over 600 ms from 1000 ms. text[5] starts 500 ms later and slides up
		// from the getDpAsPixelX(100) offset, so the example follows the definition.
		viewAnimation.alphaTrans(text[4], 0, 1, 0, 0, 0, 0, 600, 1000, 600,
				1000);
		viewAnimation.alphaTrans(text[5], 0, 1, 0, 0,
				ResourceUtil.getDpAsPixelX(100), 0, 600, 1500, 600, 1500);
	}

	public void compound() {
		relative[0].setVisibility(View.INVISIBLE);
		relative[1].setVisibility(View.VISIBLE);
		text[4].setText("Two or more different types of elements join together in a fixed ratio to form a compound.");
		ResourceUtil.setBackgroundCompat(
				text[3],
				ResourceUtil.createColorStateDrawable("#828282", "#828282",
						0.0f));
		viewAnimation.alphaTrans(text[4], 0, 1, 0, 0, 0, 0, 600, 1000, 600,
				1000);
		viewAnimation.alphaTrans(text[6], 0, 1, 0, 0,
				ResourceUtil.getDpAsPixelX(100), 0, 600, 1500, 600, 1500);
	}

}
