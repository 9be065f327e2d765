/*
 * Uses the same pattern as sc01, returning a fresh SleaveBrowserView that is given the activity
 * and a fixed string.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l04.t05.sc02;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity main) {
        // Nothing is cached, so repeated calls yield distinct view instances.
        return new SleaveBrowserView(main,"module01:22");
    }
}
