/*
 * Returns a new SleaveBrowserView for the given activity, opened with the fixed key "module01:12".
 */
package com.bradenor.dalbetro.interaction.g08.s01.l06.t01.sc12;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity s) {
        return new SleaveBrowserView(s, "module01:12");
    }
}
