/*
 * Returns a new SummaryView for each call, built from the activity, a fixed title, an HTML file
 * name and a true flag.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc13;

import android.view.View;

import app.quiz.assessment.SummaryView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity context) {
		return new SummaryView(context,"External Fertilisation and Asexual Reproduction","s02_l09_t02_summary.html",true);
	}

}
