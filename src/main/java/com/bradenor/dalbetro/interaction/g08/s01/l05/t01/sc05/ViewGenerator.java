/*
 * Builds a fresh SleaveBrowserView on every getView call from the calling activity and the fixed
 * string argument "module01:3".
 */
package com.bradenor.dalbetro.interaction.g08.s01.l05.t01.sc05;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity context) {
        return new SleaveBrowserView(context, "module01:3");
    }
}
