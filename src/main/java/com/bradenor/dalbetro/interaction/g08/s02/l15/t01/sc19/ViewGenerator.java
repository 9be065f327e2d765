/*
 * Builds the closing summary view, passing the title Earthquake, an HTML file name and a true flag
 * to SummaryView.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc19;

import android.view.View;

import app.quiz.assessment.SummaryView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity context) {
		return new SummaryView(context, "Earthquake",
				"s02_l15_t01_summary.html", true);
	}

}
