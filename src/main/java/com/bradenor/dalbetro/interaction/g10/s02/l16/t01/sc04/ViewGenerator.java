/*
 * Supplies this screen's content as a SleaveBrowserView for the given activity, opened with the
 * key "module16:3".
 */
package com.bradenor.dalbetro.interaction.g10.s02.l16.t01.sc04;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity activity) {
        return new SleaveBrowserView(activity, "module16:3");
    }
}
