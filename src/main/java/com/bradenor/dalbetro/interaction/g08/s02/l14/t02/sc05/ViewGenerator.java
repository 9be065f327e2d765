/*
 * Gives the screen browser a SummaryView built from a title, an HTML file name and a false flag.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l14.t02.sc05;

import android.view.View;

import app.quiz.assessment.SummaryView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity screenBrowseActivity) {
		return new SummaryView(screenBrowseActivity, "Application of Electrolysis", "s02_l14_t02_summary.html", false);
	}
}
