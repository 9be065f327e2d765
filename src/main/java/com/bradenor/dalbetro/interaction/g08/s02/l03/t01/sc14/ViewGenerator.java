/*
 * Supplies this screen's content as a SummaryView titled Synthetic Fibres that loads the
 * s02_l03_t01_summary.html page.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t01.sc14;

import android.view.View;

import app.quiz.assessment.SummaryView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {
		return new SummaryView(activity, "Synthetic Fibres",
				"s02_l03_t01_summary.html", true);
	}
}
