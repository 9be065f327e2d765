/*
 * Builds a SleaveBrowserView for the given activity with a fixed string argument and returns it as
 * this screen's view.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l16.t01.sc05;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity activity) {
        SleaveBrowserView view = new SleaveBrowserView(activity,
                "module01:4");
        return view;
    }
}
