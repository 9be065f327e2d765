/*
 * Builds this screen's view: each call returns a new SleaveBrowserView for the given activity,
 * created with the fixed string "module01:6".
 */
package com.bradenor.dalbetro.interaction.g07.s02.l18.t03.sc01;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public View getView(ScreenBrowseActivity context) {
        SleaveBrowserView layout1
                = new SleaveBrowserView(context, "module01:6");
        return layout1;
    }
}
