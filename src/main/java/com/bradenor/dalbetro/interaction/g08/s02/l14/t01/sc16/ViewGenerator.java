/*
 * Builds this summary screen as a SummaryView with a fixed title, an HTML file name and a false
 * flag, creating a new view on each call.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l14.t01.sc16;

import android.view.View;

import app.quiz.assessment.SummaryView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity context) {
        return new SummaryView(context, "Liquids Conducting Electricity", "s02_l14_t01_summary.html", false);
    }
}
