/*
 * Supplies this package's summary screen, built by SummaryView from a title and an HTML file name,
 * with the final flag set to true.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t01.sc13;

import android.view.View;

import app.quiz.assessment.SummaryView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity _activity) {
		return new SummaryView(_activity, "Sound Propagation and Human Beings", "s02_l13_t01_summary.html", true);
	}
}
