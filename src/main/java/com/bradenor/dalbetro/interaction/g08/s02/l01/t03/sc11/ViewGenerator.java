/*
 * Supplies a SummaryView for the activity with a title, an HTML summary file name and a false
 * flag.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l01.t03.sc11;

import android.view.View;

import app.quiz.assessment.SummaryView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity screenBrowseActivity) {
		return new SummaryView(screenBrowseActivity, "Adding Manure and Fertilisers","s02_l01_t03_summary.html",false);
	}
}
