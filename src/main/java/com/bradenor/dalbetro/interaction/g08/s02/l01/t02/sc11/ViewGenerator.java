/*
 * Returns a SummaryView for the activity with a fixed title, an HTML file name and a false flag
 * passed straight to its constructor.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l01.t02.sc11;

import android.view.View;

import app.quiz.assessment.SummaryView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator{
	
	public View getView(ScreenBrowseActivity activity) {
		return new SummaryView(activity, "Preparation of Soil and Sowing", "s02_l01_t02_summary.html", false);
	}
}
