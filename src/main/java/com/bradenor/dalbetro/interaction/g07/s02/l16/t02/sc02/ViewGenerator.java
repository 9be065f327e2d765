/*
 * Creates a SleaveBrowserView on the given activity with a fixed string argument and returns it as
 * the View for this screen.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l16.t02.sc02;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity activity) {
        SleaveBrowserView view = new SleaveBrowserView(activity,
                "module01:6");
        return view;
    }
}
