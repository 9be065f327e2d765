/*
 * Builds this topic's summary screen by handing the activity, a title and an HTML page name to
 * SummaryView.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t01.sc25;

import android.view.View;

import app.quiz.assessment.SummaryView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity scBrowseActivity) {
		return new SummaryView(scBrowseActivity, "Combustion and Flame", "s02_l06_t01_summary.html" , false);
		}
}
