/*
 * Each getView call returns a new SleaveBrowserView built from the calling activity and the
 * constant string "module01:2".
 */
package com.bradenor.dalbetro.interaction.g08.s01.l05.t01.sc02;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity context) {
        return new SleaveBrowserView(context, "module01:2");
    }
}
