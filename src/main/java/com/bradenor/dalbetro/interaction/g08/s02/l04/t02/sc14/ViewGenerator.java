/*
 * Supplies this screen as a SummaryView built with a fixed course title, a summary HTML file name
 * and false.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t02.sc14;

import android.view.View;

import app.quiz.assessment.SummaryView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {

		String courseName = "Chemical Properties";

		SummaryView customView = new SummaryView(activity, courseName,
				"s02_l04_t02_summary.html", false);

		return customView;

	}
}
