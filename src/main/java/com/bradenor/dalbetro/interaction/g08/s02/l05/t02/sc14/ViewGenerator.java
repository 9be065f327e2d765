/*
 * Returns a new summary view for this screen, built from a fixed title, an HTML file name and a
 * false flag.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l05.t02.sc14;

import android.view.View;

import app.quiz.assessment.SummaryView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {
		return new SummaryView(activity, "Formation and Application of Oil & Natural Gas", "s02_l05_t02_summary.html", false);

	}
}
