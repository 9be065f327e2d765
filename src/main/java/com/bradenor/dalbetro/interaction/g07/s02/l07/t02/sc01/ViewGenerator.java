/*
 * Supplies one screen's view by building a SleaveBrowserView from the given activity and the
 * string "module01:9".
 */
package com.bradenor.dalbetro.interaction.g07.s02.l07.t02.sc01;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public View getView(ScreenBrowseActivity activity) {
        // Each call constructs a fresh view, and nothing here keeps or reuses it.
        return new SleaveBrowserView(activity, "module01:9");
    }
}
