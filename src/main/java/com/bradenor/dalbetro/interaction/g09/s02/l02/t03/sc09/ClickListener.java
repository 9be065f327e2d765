/*
 * Checks an 18-row yes/no quiz. On submit, submitCall copies each spinner choice into myanswerText
 * and its text cell, hides the spinners, animates the bottom bar and only then wires text[19] and
 * text[20] to this listener; spinnerText then colours each cell by whether it matches the key.
 * Those two buttons switch the cells between the answer key and the stored choices, enabling one
 * and disabling the other. text holds cells 0 to 17, an item at 18 that is hidden on submit, and
 * the buttons at 19 and 20.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l02.t03.sc09;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ClickListener implements View.OnClickListener {

	public Context context;
	public Button submit;
	public TextView[] text;
	public int first = 1;
	public DisposableRelativeLayout msView;
	public String[] select;
	public Spinner[] spinner;
	public RelativeLayout bottom;
	public RelativeLayout[] relative;
	public ViewAnimation viewAnimation = new ViewAnimation();
	/**
	 * Answer key, index-aligned with spinner and text cells 0 to 17; the 1 and 2 codes in
	 * spinnerText must mirror it.
	 */
	public String[] answerText = { "Yes", "No", "No", "No", "Yes", "Yes", "No", "Yes", "Yes", "No", "No", "Yes", "No",
			"Yes", "Yes", "Yes", "No", "No" };
	/**
	 * Holds the submitted choices; every entry is null until submitCall runs.
	 */
	public String[] myanswerText = new String[18];

	public ClickListener(DisposableRelativeLayout msView, TextView[] text, RelativeLayout bottom, Spinner spinner[]) {
		this.msView = msView;
		this.bottom = bottom;
		this.spinner = spinner;
		this.text = text;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.correctanswerText:
			showAnswer();
			ResourceUtil.playSfxSound();
			text[20].setEnabled(true);
			text[19].setEnabled(false);
			ResourceUtil.setBackgroundCompat(text[19], ResourceUtil.createColorStateDrawable("#49cef6", "#7607ae", 0));
			ResourceUtil.setBackgroundCompat(text[20], ResourceUtil.createColorStateDrawable("#49cef6", "#b843f2", 0));
			break;
		case R.id.myanswerText:
			ResourceUtil.playSfxSound();
			myAnswer();
			text[19].setEnabled(true);
			text[20].setEnabled(false);
			ResourceUtil.setBackgroundCompat(text[19], ResourceUtil.createColorStateDrawable("#49cef6", "#b843f2", 0));
			ResourceUtil.setBackgroundCompat(text[20], ResourceUtil.createColorStateDrawable("#49cef6", "#7607ae", 0));
			break;
		case R.id.submitText:
			ResourceUtil.playSfxSound();
			submitCall();
			spinnerText();
			// Leaves text[20] disabled, the same state the myanswerText case sets, since the
			// user's choices are now on screen.
			text[20].setEnabled(false);
			break;
		}
	}

	private void showAnswer() {
		int i = 0;
		// the helper colours the text and returns the next index
		for (i = 0; i < answerText.length;) {
			text[i].setText(answerText[i]);
			i = ViewHelper.setTextBackgroundColorSum("#209604", text[i], i, 1);
		}
	}

	private void myAnswer() {
		for (int i = 0; i < myanswerText.length; i++) {
			text[i].setText(myanswerText[i]);
		}
		// Recolours the cells, because showAnswer passed #209604 for every cell.
		spinnerText();
	}

	public void checkSpinner(Spinner spinner, TextView text, int answer) {
		// answer 1 means the key is Yes and 2 means No: a matching selection gets #209604 and a
		// differing one #de0a0a, so answer 2 with Yes selected gives #de0a0a; any other code or
		// selection leaves the background unchanged.
		if (answer == 1) {
			if (spinner.getSelectedItem().toString() == "Yes")
				text.setBackgroundColor(Color.parseColor("#209604"));
			else if (spinner.getSelectedItem().toString() == "No")
				text.setBackgroundColor(Color.parseColor("#de0a0a"));
		} else {
			if (answer == 2) {
				if (spinner.getSelectedItem().toString() == "Yes")
					text.setBackgroundColor(Color.parseColor("#de0a0a"));
				else if (spinner.getSelectedItem().toString() == "No")
					text.setBackgroundColor(Color.parseColor("#209604"));
			}
		}
	}

	public void spinnerText() {
		checkSpinner(spinner[0], text[0], 1);
		checkSpinner(spinner[1], text[1], 2);
		checkSpinner(spinner[2], text[2], 2);
		checkSpinner(spinner[3], text[3], 2);
		checkSpinner(spinner[4], text[4], 1);
		checkSpinner(spinner[5], text[5], 1);
		checkSpinner(spinner[6], text[6], 2);
		checkSpinner(spinner[7], text[7], 1);
		checkSpinner(spinner[8], text[8], 1);
		checkSpinner(spinner[9], text[9], 2);
		checkSpinner(spinner[10], text[10], 2);
		checkSpinner(spinner[11], text[11], 1);
		checkSpinner(spinner[12], text[12], 2);
		checkSpinner(spinner[13], text[13], 1);
		checkSpinner(spinner[14], text[14], 1);
		checkSpinner(spinner[15], text[15], 1);
		checkSpinner(spinner[16], text[16], 2);
		checkSpinner(spinner[17], text[17], 2);
	}

	public void submitCall() {
		text[18].setVisibility(View.INVISIBLE);
		for (int i = 0; i < myanswerText.length; i++) {
			// Needs at least 18 spinners, each with a selection, to match myanswerText's length.
			myanswerText[i] = spinner[i].getSelectedItem().toString();
			text[i].setText(spinner[i].getSelectedItem().toString());
			text[i].setVisibility(View.VISIBLE);
			spinner[i].setVisibility(View.INVISIBLE);
		}
		viewAnimation.alphaTrans(bottom, 1, 1, 0, 0, ResourceUtil.getDpAsPixelX(100), 0, 500, 1000, 500, 1000);
		// The toggle buttons get this listener only here, so they do nothing before the first
		// submit.
		text[19].setOnClickListener(this);
		text[20].setOnClickListener(this);
	}

}
