/*
 * Builds the summary screen for this topic as a SummaryView, passing the activity, a title, an
 * HTML file name and two further settings.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l08.t01.sc13;

import android.view.View;

import app.quiz.assessment.SummaryView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public View getView(ScreenBrowseActivity activity) {
        return new SummaryView(activity, "Cell - Shape, Size & Number", "s02_l08_t01_summary.html",
                true, 7);
    }
}
