/*
 * Builds this screen's view as a SummaryView titled "Protection, Harvesting and Storage", filled
 * from s02_l01_t05_summary.html, with its last flag false.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l01.t05.sc13;

import android.view.View;

import app.quiz.assessment.SummaryView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {
		View v = new SummaryView(activity, "Protection, Harvesting and Storage", "s02_l01_t05_summary.html", false);

		return v;
	}
}
