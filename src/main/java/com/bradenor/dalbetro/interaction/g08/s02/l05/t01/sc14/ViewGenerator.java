/*
 * Builds the summary screen for coal formation and application by wrapping the named HTML file in
 * a SummaryView with a title and a false flag.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l05.t01.sc14;

import android.view.View;

import app.quiz.assessment.SummaryView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(final ScreenBrowseActivity activity) {
        SummaryView sumView=new SummaryView(activity, "Formation and Application of Coal", "s02_l05_t01_summary.html",false);
        return sumView;
    }
}
