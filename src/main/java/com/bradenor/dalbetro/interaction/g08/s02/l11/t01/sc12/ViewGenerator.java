/*
 * Returns a SummaryView for the activity, built from the title, the named HTML summary file and a
 * true flag.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc12;

import android.view.View;

import app.quiz.assessment.SummaryView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity ctx) {
		return new SummaryView(ctx,
				"Forces and their effects",
				"s02_l11_t01_summary.html",true);
	}
}
