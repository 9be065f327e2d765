/*
 * Supplies this step's screen as a SummaryView titled "Deforestation and Reforestation", showing
 * the bundled summary HTML page, with its flag set to true.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l07.t01.sc15;

import android.view.View;

import app.quiz.assessment.SummaryView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	

	public View getView(ScreenBrowseActivity activity) {
		SummaryView v = new SummaryView(activity,
				"Deforestation and Reforestation",
				"s02_l07_t01_summary.html",true);
		return v;
	}

}
