/*
 * Builds the topic's summary screen by passing the activity, a title, an HTML file name and a
 * false flag to SummaryView.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l18.t01.sc13;

import android.view.View;

import app.quiz.assessment.SummaryView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {
		return new SummaryView(activity, "Air Pollution", "s02_l18_t01_summary.html", false);
	}

}
