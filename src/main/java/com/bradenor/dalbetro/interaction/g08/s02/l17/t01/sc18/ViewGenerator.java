/*
 * Returns a new SummaryView for this screen, giving it the activity, a title, an HTML file name
 * and a false flag.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t01.sc18;

import android.view.View;

import app.quiz.assessment.SummaryView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator
{
	public View getView(ScreenBrowseActivity activity)
	{
		return new SummaryView(activity, "Stars and the Solar System", "s02_l17_t01_summary.html", false);
	}
}
