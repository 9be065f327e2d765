/*
 * Handles taps on the metals, non-metals and metalloids screen. Each large button, text[0] to
 * text[2], picks a category. hideText then disables the large buttons and wires this listener onto
 * the tabs text[3] to text[5], the periodic button text[6] and the properties button text[7]. Each
 * category method shows one element list and loads its HTML properties into text[8]. The
 * properties button toggles a panel that slides text[8] in and out. The periodic button opens an
 * image overlay that the cross closes.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l02.t02.sc02;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ClickListener implements View.OnClickListener {

	public DisposableRelativeLayout msView;
	public RelativeLayout[] relative;
	public LinearLayout tabLay;
	public TextView[] text;
	public ImageView periodic;
	public ImageView[] dragimage;
	public ViewAnimation viewAnimation = new ViewAnimation();
	/**
	 * Only slots 0 and 1 are set: 0 is true while the properties panel is open, 1 while the
	 * periodic image shows.
	 */
	public boolean[] clickItem = { false, false, false, false, false, false };

	public String metal;
	public String nonmetal;
	public String metalloids;

	public LinearLayout[] linear;

	public ClickListener(DisposableRelativeLayout msView,
			RelativeLayout[] relative, TextView[] text, String metal,
			String nonmetal, String metalloids, LinearLayout[] linear,
			ImageView periodic) {
		this.msView = msView;
		this.relative = relative;
		this.text = text;
		this.periodic = periodic;
		this.metal = metal;
		this.nonmetal = nonmetal;
		this.metalloids = metalloids;
		this.linear = linear;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.properties:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			// Opening dims middleView to 0.2 and slides text[8] up from the getDpAsPixelX(300)
			// offset, fading in over 500 ms after 50 ms. The tabs and periodic button are
			// disabled, but the properties button stays live so it can close the panel.
			if (!clickItem[0]) {
				relative[2].setAlpha(0.2f);
				viewAnimation.alphaTrans(
						text[8],
						0.0f,
						1.0f,
						0.0f,
						0.0f,
						ResourceUtil.getDpAsPixelX(300),
						0.0f, 500, 50, 500, 50);
				clickItem[0] = true;
				text[3].setEnabled(false);
				text[4].setEnabled(false);
				text[5].setEnabled(false);
				text[6].setEnabled(false);
				text[7].setAlpha(0.5f);
			} else {
				relative[2].setAlpha(1.0f);
				viewAnimation.alphaTrans(
						text[8],
						1.0f,
						0.0f,
						0.0f,
						0.0f,
						0.0f,
						ResourceUtil.getDpAsPixelX(300),
						500, 50, 500, 50);
				clickItem[0] = false;
				text[3].setEnabled(true);
				text[4].setEnabled(true);
				text[5].setEnabled(true);
				text[6].setEnabled(true);
				text[7].setEnabled(true);
				text[7].setAlpha(1.0f);
			}

			break;

		case R.id.periodic:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			// Shows the overlay and enables the cross. It blanks middleView, hides fullLay and
			// disables every tab and side button until the cross is tapped.
			relative[5].setVisibility(View.VISIBLE);
			relative[5].setEnabled(true);
			relative[2].setAlpha(0.0f);
			viewAnimation.alphaTrans(periodic, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f,
					0.0f, 400, 0, 400, 0);
			clickItem[1] = true;
			relative[3].setVisibility(View.INVISIBLE);
			text[3].setEnabled(false);
			text[4].setEnabled(false);
			text[5].setEnabled(false);
			text[6].setEnabled(false);
			text[7].setEnabled(false);
			text[6].setAlpha(0.5f);
			break;

		case R.id.metalText:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			hideText();
			metal();
			// A large-button tap also slides up the bottomTab bar over 500 ms after 400 ms. It
			// cross-fades clickLayout in and firstLay out over 600 ms after 400 ms.
			viewAnimation.alphaTrans(relative[4], 0, 1, 0, 0,
					ResourceUtil.getDpAsPixelX(100), 0, 500, 400, 500, 400);
			viewAnimation.alphaScaleanimation(relative[0], 1, 1, 1, 1, 1, 1, 0,
					1, 600, 400);
			viewAnimation.alphaScaleanimation(relative[1], 1, 1, 1, 1, 1, 1, 1,
					0, 600, 400);
			break;

		case R.id.nonmetalText:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			hideText();
			nonmetal();
			viewAnimation.alphaTrans(relative[4], 0, 1, 0, 0,
					ResourceUtil.getDpAsPixelX(100), 0, 500, 400, 500, 400);
			viewAnimation.alphaScaleanimation(relative[0], 1, 1, 1, 1, 1, 1, 0,
					1, 600, 400);
			viewAnimation.alphaScaleanimation(relative[1], 1, 1, 1, 1, 1, 1, 1,
					0, 600, 400);
			break;

		case R.id.metalTextclick:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			hideText();
			metal();

			// Must follow hideText, which has re-enabled all three tabs, so that only the open tab
			// is locked.
			text[3].setEnabled(false);
			break;

		case R.id.metalloids:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			hideText();
			metalloids();
			viewAnimation.alphaTrans(relative[4], 0, 1, 0, 0,
					ResourceUtil.getDpAsPixelX(100), 0, 500, 400, 500, 400);
			viewAnimation.alphaScaleanimation(relative[0], 1, 1, 1, 1, 1, 1, 0,
					1, 600, 400);
			viewAnimation.alphaScaleanimation(relative[1], 1, 1, 1, 1, 1, 1, 1,
					0, 600, 400);
			break;

		case R.id.metalloidsClick:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			hideText();
			metalloids();

			text[5].setEnabled(false);
			break;

		case R.id.nonmetalTextClick:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			hideText();
			nonmetal();

			text[4].setEnabled(false);
			break;

		// Undoes the periodic branch: it disables the cross, restores middleView and fullLay,
		// hides the image and re-enables all buttons at full alpha.
		case R.id.cross:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			relative[5].setEnabled(false);
			relative[2].setAlpha(1.0f);
			relative[3].setVisibility(View.VISIBLE);
			periodic.setVisibility(View.INVISIBLE);
			text[7].setAlpha(1.0f);
			text[6].setAlpha(1.0f);
			clickItem[1] = false;
			text[3].setEnabled(true);
			text[4].setEnabled(true);
			text[5].setEnabled(true);
			text[7].setEnabled(true);
			text[6].setEnabled(true);

			break;
		}

	}

	/**
	 * Runs first on every category path. It clears all three lists so that only the next one
	 * shows, and resets the tabs to the unselected background.
	 */
	public void hideText() {
		linear[0].setVisibility(View.INVISIBLE);
		linear[1].setVisibility(View.INVISIBLE);
		linear[2].setVisibility(View.INVISIBLE);
		text[3].setOnClickListener(this);
		text[4].setOnClickListener(this);
		text[5].setOnClickListener(this);
		text[6].setOnClickListener(this);
		text[7].setOnClickListener(this);
		text[0].setEnabled(false);
		text[1].setEnabled(false);
		text[2].setEnabled(false);
		text[3].setEnabled(true);
		text[4].setEnabled(true);
		text[5].setEnabled(true);
		ResourceUtil.setBackgroundCompat(
				text[3],
				ResourceUtil.createColorStateDrawable("#68defc", "#eeeced",
						0.0f));
		ResourceUtil.setBackgroundCompat(
				text[4],
				ResourceUtil.createColorStateDrawable("#68defc", "#eeeced",
						0.0f));
		ResourceUtil.setBackgroundCompat(
				text[5],
				ResourceUtil.createColorStateDrawable("#68defc", "#eeeced",
						0.0f));
	}

	/**
	 * Each category method pairs one list with one tab: metal uses linear[0] and text[3], nonmetal
	 * uses linear[1] and text[4], metalloids uses linear[2] and text[5].
	 */
	public void metal() {
		linear[0].setVisibility(View.VISIBLE);
		ResourceUtil.setBackgroundCompat(
				text[3],
				ResourceUtil.createColorStateDrawable("#828282", "#828282",
						0.0f));
		text[8].setText(Html.fromHtml(metal));

	}

	public void nonmetal() {
		linear[1].setVisibility(View.VISIBLE);
		ResourceUtil.setBackgroundCompat(
				text[4],
				ResourceUtil.createColorStateDrawable("#828282", "#828282",
						0.0f));
		text[8].setText(Html.fromHtml(nonmetal));

	}

	public void metalloids() {
		linear[2].setVisibility(View.VISIBLE);
		ResourceUtil.setBackgroundCompat(
				text[5],
				ResourceUtil.createColorStateDrawable("#828282", "#828282",
						0.0f));
		text[8].setText(Html.fromHtml(metalloids));

	}

}
