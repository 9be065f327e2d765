/*
 * Returns this screen's view: a new SleaveBrowserView built from the given activity and the string
 * "module01:6".
 */
package com.bradenor.dalbetro.interaction.g07.s02.l01.t02.sc02;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public View getView(ScreenBrowseActivity activity) {
        return new SleaveBrowserView(activity, "module01:6");
    }
}
