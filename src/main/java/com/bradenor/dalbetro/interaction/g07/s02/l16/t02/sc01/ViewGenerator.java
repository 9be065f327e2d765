/*
 * Creates a SleaveBrowserView on the given activity with its own fixed string argument and hands
 * it back as a plain View.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l16.t02.sc01;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity activity) {
        SleaveBrowserView view = new SleaveBrowserView(activity,
                "module01:5");
        return view;
    }
}
