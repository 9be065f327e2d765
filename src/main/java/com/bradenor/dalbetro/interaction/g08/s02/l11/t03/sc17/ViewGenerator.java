/*
 * Returns a SummaryView titled "Pressure" built from this topic's HTML summary file.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t03.sc17;

import android.view.View;

import app.quiz.assessment.SummaryView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity activity) {
        return new SummaryView(activity, "Pressure", "s02_l11_t03_summary.html", true);
    }
}
