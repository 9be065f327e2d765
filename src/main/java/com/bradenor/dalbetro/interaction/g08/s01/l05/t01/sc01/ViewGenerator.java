/*
 * Returns a fresh SleaveBrowserView on every getView call, created from the activity and the fixed
 * string "module01:1".
 */
package com.bradenor.dalbetro.interaction.g08.s01.l05.t01.sc01;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity context) {
        return new SleaveBrowserView(context, "module01:1");
    }
}
