/*
 * Builds the screen for this slot as a SleaveBrowserView on the given activity, keyed by the fixed
 * string "module01:7".
 */
package com.bradenor.dalbetro.interaction.g07.s02.l11.t01.sc10;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {


    public View getView(ScreenBrowseActivity activity) {
        SleaveBrowserView view = new SleaveBrowserView(activity, "module01:7");
        return view;
    }
}
