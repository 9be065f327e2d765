/*
 * Supplies this screen's view: each getView call builds a new SleaveBrowserView from the activity
 * and the string "module01:2", never caching it.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l06.t01.sc03;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public ViewGenerator() {
    }

    public View getView(ScreenBrowseActivity context) {
        return new SleaveBrowserView(context,"module01:2");
    }
}
