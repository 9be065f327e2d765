/*
 * Builds a summary screen from the named HTML file, with the given title and false as the last
 * argument.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l02.t02.sc03;

import android.view.View;

import app.quiz.assessment.SummaryView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {
		return new SummaryView(activity,
				"Friendly Microorganisms",
				"s02_l02_t02_summary.html", false);
	}

}
