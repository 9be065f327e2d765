/*
 * Builds the topic summary screen as a SummaryView from a fixed title, an HTML file name and false
 * for its last argument.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l10.t01.sc12;

import android.view.View;

import app.quiz.assessment.SummaryView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public ViewGenerator() {
		
	}
	
	public View getView(ScreenBrowseActivity screenBrowseActivity)
	{
		return new SummaryView(screenBrowseActivity, "Adolescence and changes at Puberty", "s02_l10_t01_summary.html",false);
	}
	
}
