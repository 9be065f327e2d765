/*
 * Supplies the summary screen: each call returns a new SummaryView titled "Physical Properties"
 * that shows the named HTML summary file.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t01.sc13;

import android.view.View;

import app.quiz.assessment.SummaryView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity activity) {
        return new SummaryView(activity, "Physical Properties", "s02_l04_t01_summary.html", false);
    }
}
