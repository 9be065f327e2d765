/*
 * Returns a new SleaveBrowserView for the given activity, opened with the fixed key "module01:3"
 * for this screen.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l02.t02.sc03;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public View getView(ScreenBrowseActivity activity) {

        return new SleaveBrowserView(activity, "module01:3");
    }
}
