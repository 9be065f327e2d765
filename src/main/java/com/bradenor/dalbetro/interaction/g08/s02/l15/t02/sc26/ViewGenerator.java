/*
 * Builds a new SummaryView on each call, passing the activity, the title Lightning, the summary
 * file name and a true flag.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t02.sc26;

import android.view.View;

import app.quiz.assessment.SummaryView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity context) {

		View v = new SummaryView(context, "Lightning",
				"s02_l15_t02_summary.html", true);
		return v;
	}
}
