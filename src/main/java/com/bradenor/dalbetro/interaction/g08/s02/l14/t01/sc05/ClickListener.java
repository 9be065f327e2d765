/*
 * Handles every tap on a quiz screen with one listener that dispatches on view id. Tapping one of
 * four item rows dims that row, resets the others and swaps two images. Submit colours eight
 * answer cells from eight spinners and then picks between a success message and a retry panel;
 * show answer and try again fill or clear the cells. The arrays are shared with the caller:
 * text[3..10] are the cells paired with spinner[0..7] and text[11] is the success message. The
 * first flag makes the image scale-in happen once.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l14.t01.sc05;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ClickListener implements View.OnClickListener {

	public DisposableRelativeLayout msView;

	public LinearLayout bottom;
	public RelativeLayout[] relative;
	public ImageView[] image;
	public Drawable[] drawable;
	public Spinner[] spinner;
	public TextView[] text;
	public Context mContext;
	/**
	 * Stays 1 until the first item row is tapped, then becomes 2 for good, so only that first tap
	 * scales image[1] in.
	 */
	public int first = 1;

	public ViewAnimation viewAnimation = new ViewAnimation();

	public ClickListener(DisposableRelativeLayout msView, TextView[] text,
			ImageView[] image, RelativeLayout[] relative,
			LinearLayout bottom, Drawable[] drawable, Spinner[] spinner, Context mContext) {

		this.mContext = mContext;
		this.msView = msView;
		this.relative = relative;
		this.image = image;
		this.bottom = bottom;
		this.spinner = spinner;
		this.text = text;
		this.drawable = drawable;
	}

	/**
	 * Sets all eight cells green with Yes, then overwrites cells 5 and 6 with No, so the loop must
	 * run first. The result matches the pattern tested in checkCorrectNess. The last two calls put
	 * this listener on text[0] and text[1].
	 */
	private void showAnswer() {
		for (int k = 3; k < 11; k++) {
			text[k].setBackgroundColor(Color.parseColor("#8cc24a"));
			text[k].setText("Yes");
		}
		text[5].setText("No");
		text[6].setText("No");
		text[0].setOnClickListener(this);
		text[1].setOnClickListener(this);
	}

	/**
	 * Called by spinnerText after the cells are coloured. The first branch slides text[11] up
	 * 200dp into place over 800ms after 500ms at full opacity and locks all eight spinners. The
	 * other branch slides the bottom panel up the same way and puts this listener on text[0] and
	 * text[1].
	 */
	public void checkCorrectNess() {

		if (spinner[0].getSelectedItem().toString() == "Yes"
				&& spinner[1].getSelectedItem().toString() == "Yes"
				&& spinner[2].getSelectedItem().toString() == "No"
				&& spinner[3].getSelectedItem().toString() == "No"
				&& spinner[4].getSelectedItem().toString() == "Yes"
				&& spinner[5].getSelectedItem().toString() == "Yes"
				&& spinner[6].getSelectedItem().toString() == "Yes"
				&& spinner[7].getSelectedItem().toString() == "Yes") {
			viewAnimation.alphaTrans(text[11], 1, 1, 0, 0,
					ResourceUtil.getPixelsForDpX(200), 0, 0, 0, 800, 500);

			for (int i = 0; i < 8; i++) {
				spinner[i].setEnabled(false);
			}

		} else {

			viewAnimation.alphaTrans(bottom, 1, 1, 0, 0,
					ResourceUtil.getPixelsForDpX(200), 0, 0, 0, 800, 500);
			text[0].setOnClickListener(this);
			text[1].setOnClickListener(this);
		}
	}

	/**
	 * i selects the colouring: in case 1 the Yes branch is green and the No branch red, and case 2
	 * swaps them. The blank branch is grey in both cases, and any other i leaves t unchanged.
	 */
	public void checkSpinner(Spinner s, TextView t, int i) {

		switch (i) {
		case 1:// for yes
			if (s.getSelectedItem().toString() == "Yes") {
				t.setBackgroundColor(Color.parseColor("#8cc24a"));
			} else if (s.getSelectedItem().toString() == "No") {
				t.setBackgroundColor(Color.parseColor("#e57275"));
			} else if (s.getSelectedItem().toString() == " ") {
				t.setBackgroundColor(Color.parseColor("#dddddd"));
			}
			break;
		case 2://for No
			if (s.getSelectedItem().toString() == "Yes") {
				t.setBackgroundColor(Color.parseColor("#e57275"));
			} else if (s.getSelectedItem().toString() == "No") {
				t.setBackgroundColor(Color.parseColor("#8cc24a"));
			} else if (s.getSelectedItem().toString() == " ") {
				t.setBackgroundColor(Color.parseColor("#dddddd"));
			}
			break;

		}
	}

	/**
	 * Restores all four item rows to full opacity so that, once the click dims one, only the
	 * chosen row looks faded.
	 */
	public void hide() {
		relative[0].setAlpha(1.0f);
		relative[1].setAlpha(1.0f);
		relative[2].setAlpha(1.0f);
		relative[3].setAlpha(1.0f);
	}

	@Override
	public void onClick(View arg0) {
		// Row mapping: sulphuric is relative[0], distilled relative[1], sodium relative[2] and
		// copper relative[3]. Only distilled puts drawable[1] on image[1], and only copper puts
		// drawable[4] on image[0], so drawable needs at least five entries.
		switch (arg0.getId()) {
		case R.id.sulphuric:
			hide();
			ResourceUtil.playSfxSound();
			relative[0].setAlpha(0.5f);
			image[1].setBackground(drawable[2]);
			image[0].setBackground(drawable[3]);
			if (first == 1) {
				first = 2;
				viewAnimation.scaleObject(image[1], 0, 1, 0, 1, 0.5f, 0.5f, 500, 0);
			}
			break;
		case R.id.sodium:

			hide();
			ResourceUtil.playSfxSound();
			relative[2].setAlpha(0.5f);
			image[1].setBackground(drawable[2]);
			image[0].setBackground(drawable[3]);
			if (first == 1) {
				first = 2;
				viewAnimation.scaleObject(image[1], 0, 1, 0, 1, 0.5f, 0.5f, 500, 0);
			}

			break;
		case R.id.distilled:
			hide();
			ResourceUtil.playSfxSound();
			relative[1].setAlpha(0.5f);
			image[1].setBackground(drawable[1]);
			image[0].setBackground(drawable[3]);
			if (first == 1) {
				first = 2;
				viewAnimation.scaleObject(image[1], 0, 1, 0, 1, 0.5f, 0.5f, 500, 0);
			}
			break;

		case R.id.submit:
			ResourceUtil.playSfxSound();
			spinnerText();
			break;
		case R.id.showAnswer:
			ResourceUtil.playSfxSound();
			showAnswer();
			break;
		// Try again clears the cells and moves the bottom panel away; see refresh.
		case R.id.tryAgain:
			ResourceUtil.playSfxSound();
			refresh();
			break;

		case R.id.copper:
			hide();
			ResourceUtil.playSfxSound();
			relative[3].setAlpha(0.5f);
			image[1].setBackground(drawable[2]);
			image[0].setBackground(drawable[4]);
			if (first == 1) {
				first = 2;
				viewAnimation.scaleObject(image[1], 0, 1, 0, 1, 0.5f, 0.5f, 500, 0);
			}
			break;
		}

	}

	/**
	 * Returns each cell to grey and blank, then slides the bottom panel 200dp down from its place,
	 * the reverse of the path checkCorrectNess uses to show it.
	 */
	public void refresh() {
		for (int e = 3; e < 11; e++) {
			text[e].setBackgroundColor(Color.parseColor("#dddddd"));
			text[e].setText(" ");
		}
		viewAnimation.alphaTrans(bottom, 1, 1, 0, 0, 0, ResourceUtil.getPixelsForDpX(200),
				0, 0, 800, 500);
	}

	/**
	 * Pairs spinner[n] with text[n + 3]. Spinners 2 and 3 use mode 2, matching the No cells that
	 * showAnswer writes, and the rest use mode 1. checkCorrectNess runs only after all eight cells
	 * are coloured.
	 */
	public void spinnerText() {

		checkSpinner(spinner[0], text[3], 1);
		checkSpinner(spinner[1], text[4], 1);
		checkSpinner(spinner[2], text[5], 2);
		checkSpinner(spinner[3], text[6], 2);
		checkSpinner(spinner[4], text[7], 1);
		checkSpinner(spinner[5], text[8], 1);
		checkSpinner(spinner[6], text[9], 1);
		checkSpinner(spinner[7], text[10], 1);

		checkCorrectNess();
	}
}
