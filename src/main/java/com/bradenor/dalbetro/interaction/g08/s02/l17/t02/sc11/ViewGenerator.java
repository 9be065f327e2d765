/*
 * Returns a summary screen built from a title and an HTML file name, with false passed as its last
 * argument.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t02.sc11;

import android.view.View;

import app.quiz.assessment.SummaryView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity screenBrowseActivity) {
		SummaryView sumview=new SummaryView(screenBrowseActivity, "Moon & Other Celestial bodies", "s02_l17_t02_summary.html", false);
		return sumview;
	}
}
