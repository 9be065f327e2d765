/*
 * Builds this screen's summary page as a SummaryView, passing the heading, the HTML file name and
 * a true flag straight to its constructor.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l07.t02.sc16;

import android.view.View;

import app.quiz.assessment.SummaryView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

/**
 * Creates the summary view of this screen.
 */
public class ViewGenerator{

	public View getView(ScreenBrowseActivity screenBrowseActivity) {
		SummaryView view = new SummaryView(screenBrowseActivity, "Protected Areas", "s02_l07_t02_summary.html", true);
		return view;
	}

}
