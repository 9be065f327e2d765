/*
 * Builds the screen's view as a SleaveBrowserView for the given activity, passing the fixed key
 * "module01:3".
 */
package com.bradenor.dalbetro.interaction.g07.s02.l16.t01.sc03;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public ViewGenerator() {
    }

    public View getView(ScreenBrowseActivity activity) {
        return new SleaveBrowserView(activity, "module01:3");
    }
}
