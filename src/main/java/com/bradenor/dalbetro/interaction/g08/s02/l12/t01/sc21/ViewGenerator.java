/*
 * Returns a SummaryView for the activity, titled "Types of Friction" and backed by the
 * s02_l12_t01_summary.html file.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l12.t01.sc21;

import android.view.View;

import app.quiz.assessment.SummaryView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public View getView(ScreenBrowseActivity mActivity)
    {
        return new SummaryView(mActivity, "Types of Friction","s02_l12_t01_summary.html", true);
    }
}
