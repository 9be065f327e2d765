/*
 * Supplies the summary screen: a SummaryView with this topic's title that loads
 * s02_l09_t01_summary.html, with its final argument set to true.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t01.sc18;

import android.view.View;

import app.quiz.assessment.SummaryView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity con) {
    	return new SummaryView(con, "Sexual Reproduction and Internal Fertilisation",
				"s02_l09_t01_summary.html", true);
    }
}
