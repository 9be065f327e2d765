/*
 * Supplies a SummaryView for the given activity, built from a title, an HTML file name and a false
 * flag.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l10.t02.sc12;

import android.view.View;

import app.quiz.assessment.SummaryView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator
{
	public View getView (ScreenBrowseActivity context)
	{
		return new SummaryView (context, "Hormones and reproductive health", "s02_l10_t02_summary.html", false);
	}
}
