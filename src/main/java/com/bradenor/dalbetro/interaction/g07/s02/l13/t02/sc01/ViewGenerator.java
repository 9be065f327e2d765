/*
 * Returns a new SleaveBrowserView for the activity, keyed by the fixed string "module01:1"; this
 * screen builds no game view of its own.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l13.t02.sc01;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity activity)
    {
        SleaveBrowserView customView = new SleaveBrowserView(activity, "module01:1");
        return customView;
    }

}
