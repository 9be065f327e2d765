/*
 * Builds this topic's summary screen: getView returns a SummaryView for the calling activity, with
 * a title, a summary HTML file name and a false grade-6 flag.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l01.t01.sc05;

import android.view.View;

import app.quiz.assessment.SummaryView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity curActivity) {

		boolean isGrade6 = false;
		return new SummaryView(curActivity, "Cropping Patterns in India","s02_l01_t01_summary.html",
				isGrade6);
	}
}
