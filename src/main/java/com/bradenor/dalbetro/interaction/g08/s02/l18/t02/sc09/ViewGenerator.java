/*
 * Returns a new SummaryView on each call, built from the activity, a title, an HTML file name and
 * a false flag.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l18.t02.sc09;

import android.view.View;

import app.quiz.assessment.SummaryView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity context) {
				
		return new SummaryView(context,"Water Pollution","s02_l18_t02_summary.html",false);
	}
}
