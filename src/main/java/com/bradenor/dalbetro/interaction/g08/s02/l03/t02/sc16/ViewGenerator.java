/*
 * Returns a SummaryView titled Plastics that shows the named HTML summary file, built with the
 * browsing activity as its context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t02.sc16;

import android.view.View;

import app.quiz.assessment.SummaryView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity screenBrowseActivity) {
		return new SummaryView(screenBrowseActivity,
				"Plastics",
				"s02_l03_t02_summary.html", true);
	}

}
