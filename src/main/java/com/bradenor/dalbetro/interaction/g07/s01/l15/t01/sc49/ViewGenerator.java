/*
 * Returns this screen's view: a new SleaveBrowserView built from the given activity and the string
 * "module01:49".
 */
package com.bradenor.dalbetro.interaction.g07.s01.l15.t01.sc49;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public View getView(ScreenBrowseActivity activity) {
        return new SleaveBrowserView(activity, "module01:49");
    }
}
