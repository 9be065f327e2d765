/*
 * Runs the tabbed detail panel of a muscle-type screen. Taps on the sibling type tabs hand control
 * to another screen state, and taps on the structure, function and location tabs swap the HTML
 * shown in text[0]. It shares the caller's TextView array, where index 0 is the detail text and 4,
 * 5 and 6 are the three detail tabs. Each detail tap first calls disableTap to put all three tabs
 * back to the idle look with this listener attached. The chosen method then strips that tab's
 * listener and highlights it, so one tab is selected and cannot be tapped again.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l06.t02.sc02;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ClickListener implements View.OnClickListener {
	public DisposableRelativeLayout msView;
	public Context mContext;
	public TextView[] text;
	public ImageView[] arrow;
	/**
	 * Bulleted HTML, rendered through Html.fromHtml, with each item split from the next by a
	 * line-break tag.
	 */
	public String structure = new String(
			"&#9679; Voluntary muscles (one that you can control, like arms or legs)"
					+ "<br/>" + "&#9679; Consists of striations (light and dark bands)" +

					"<br/>" + "&#9679; Long and cylindrical" + "</li>" + "<br/>"
					+ "&#9679; Multiple nuclei located at the edges");

	public String function = new String(""
			+ "&#9679; Enables the coordinated movements of the limbs, trunk, jaws, eyeballs, etc" + "<br/>"
			+ "&#9679; Controls the breathing process");

	public String location = new String("<br/>" + "&#9679; Limbs " + "<br/>"

			+ "&#9679; Fingers " + "<br/>" + "&#9679; Toes" + "<br/>" + "&#9679; Jaws " + "<br/>" + "&#9679; Eyeballs"
			+ "<br/>" + "&#9679; Neck");
	public int first;

	/**
	 * Calls structure() at once, so the screen opens with the structure tab selected and its text
	 * shown; text must already hold at least seven views.
	 */
	public ClickListener(DisposableRelativeLayout msView, TextView[] text, Context context) {
		this.mContext = context;
		this.msView = msView;
		this.text = text;
		structure();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The two type tabs differ only in the value passed to requestStateW: 2 for cardiac and 1
		// for smooth.
		case R.id.cardiacClick:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			ResourceUtil.requestStateW(2);
			break;

		case R.id.smoothClick:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			ResourceUtil.requestStateW(1);
			break;
		case R.id.StructureClick:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			// disableTap must run before structure(); in the other order it would restore tab 4's
			// idle look and listener right after the tab was selected.
			disableTap();
			structure();
			break;
		case R.id.FunctionClick:

			msView.disposeAll();
			ResourceUtil.playSfxSound();
			disableTap();
			function();
			break;
			
		case R.id.locationClick:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			disableTap();
			location();
			break;

		}

	}

	// Resets the three detail tabs to their tappable state and hides the detail text
	public void disableTap() {
		text[6].setBackground(ResourceUtil.createColorStateDrawable(
				"#3399ff", "#aa00ff", 0));
		text[4].setBackground(ResourceUtil.createColorStateDrawable(
				"#3399ff", "#aa00ff", 0));
		text[5].setBackground(ResourceUtil.createColorStateDrawable(
				"#3399ff", "#aa00ff", 0));
		text[4].setOnClickListener(this);
		text[5].setOnClickListener(this);
		text[6].setOnClickListener(this);
		text[0].setVisibility(View.INVISIBLE);
	}

	/**
	 * Marks the selected tab by removing its listener, so a repeat tap on the open tab does
	 * nothing, and by passing the same color for both drawable states.
	 */
	private void structure() {
		text[4].setOnClickListener(null);
		text[4].setBackground(ResourceUtil.createColorStateDrawable(
				"#5a0386", "#5a0386", 0));
		text[0].setVisibility(View.VISIBLE);
	 	text[0].setText(Html.fromHtml(structure));
	}

	private void function() {

		text[5].setOnClickListener(null);
		text[5].setBackground(ResourceUtil.createColorStateDrawable(
				"#5a0386", "#5a0386", 0));
		text[0].setVisibility(View.VISIBLE);
		text[0].setText(Html.fromHtml(function));
	}

	private void location() {
		text[6].setOnClickListener(null);
		text[6].setBackground(ResourceUtil.createColorStateDrawable(
				"#5a0386", "#5a0386", 0));
		text[0].setVisibility(View.VISIBLE);
		text[0].setText(Html.fromHtml(location));

	}

}
