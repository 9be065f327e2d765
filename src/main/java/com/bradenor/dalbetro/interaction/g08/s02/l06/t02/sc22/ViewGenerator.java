/*
 * Builds the screen as a SummaryView titled "Fuels" that displays an HTML summary file, passing
 * false as its final argument.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t02.sc22;

import android.view.View;

import app.quiz.assessment.SummaryView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity activity){
        return new SummaryView(activity, "Fuels", "s02_l06_t02_summary.html",false);
    }
}
