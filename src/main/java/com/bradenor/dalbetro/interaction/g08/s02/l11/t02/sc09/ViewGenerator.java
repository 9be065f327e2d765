/*
 * Supplies a summary view titled "Contact and Non-contact Forces", with its content loaded from a
 * named HTML file.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t02.sc09;

import android.view.View;

import app.quiz.assessment.SummaryView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator{
	
	public View getView(ScreenBrowseActivity activity){
		return new SummaryView(activity,"Contact and Non-contact Forces", "s02_l11_t02_summary.html",true);
	}

	
}
