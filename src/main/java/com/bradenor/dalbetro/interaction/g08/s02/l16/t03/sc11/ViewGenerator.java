/*
 * Builds this topic's summary screen as a SummaryView that shows the bundled summary HTML page,
 * passing false as its last flag.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l16.t03.sc11;

import android.view.View;

import app.quiz.assessment.SummaryView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator{

	public View getView(ScreenBrowseActivity activity)
	{
		return new SummaryView(activity, "Functioning  of the Human Eye", "s02_l16_t03_summary.html", false);
	}
}
