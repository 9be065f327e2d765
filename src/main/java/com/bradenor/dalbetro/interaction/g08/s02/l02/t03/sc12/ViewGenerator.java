/*
 * Supplies the screen's view: a SummaryView built for the given activity with the title "Harmful
 * Microorganisms", a summary HTML file and a false flag.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l02.t03.sc12;

import android.view.View;

import app.quiz.assessment.SummaryView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator{
	
	public ViewGenerator() {
	}

	public View getView(ScreenBrowseActivity mActivity){
		return new SummaryView(mActivity,"Harmful Microorganisms", "s02_l02_t03_summary.html", false);
	}
	
}
