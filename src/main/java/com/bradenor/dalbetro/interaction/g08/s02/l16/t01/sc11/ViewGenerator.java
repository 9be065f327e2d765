/*
 * Supplies this screen's view: a summary screen titled "Laws of Reflection", built from an HTML
 * file.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l16.t01.sc11;

import android.view.View;

import app.quiz.assessment.SummaryView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity screenBrowse){
		return new SummaryView(screenBrowse, "Laws of Reflection", "s02_l16_t01_summary.html", false);
	}
}
