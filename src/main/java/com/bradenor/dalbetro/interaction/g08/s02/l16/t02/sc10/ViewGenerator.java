/*
 * Returns a SummaryView for the activity, built from a fixed title and the name of an HTML summary
 * file.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l16.t02.sc10;

import android.view.View;

import app.quiz.assessment.SummaryView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public ViewGenerator() {

	}

	public View getView(ScreenBrowseActivity act) {

		View v = new SummaryView(act, "Image Formation", "s02_l16_t02_summary.html", false);

		return v;
	}
}
