/*
 * Supplies this screen's view: a SummaryView built from the activity, a title, an HTML file name
 * and a true flag.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t02.sc20;

import android.view.View;

import app.quiz.assessment.SummaryView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity context) {
        SummaryView summary = new SummaryView(context,"Sound Characteristics and Noise", "s02_l13_t02_summary.html", true);
        return summary;
    }
}
