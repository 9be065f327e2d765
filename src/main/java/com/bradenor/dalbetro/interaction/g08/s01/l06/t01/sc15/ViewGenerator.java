/*
 * Returns a new SleaveBrowserView for the given activity, opened with the fixed key "module01:15".
 */
package com.bradenor.dalbetro.interaction.g08.s01.l06.t01.sc15;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity s) {
        return new SleaveBrowserView(s, "module01:15");
    }
}
