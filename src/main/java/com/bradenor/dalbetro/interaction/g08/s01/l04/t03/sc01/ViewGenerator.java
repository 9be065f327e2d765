/*
 * Builds a fresh SleaveBrowserView on every getView call, from the activity and the constant
 * string argument "module01:14".
 */
package com.bradenor.dalbetro.interaction.g08.s01.l04.t03.sc01;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity context) {
        return new SleaveBrowserView(context, "module01:14");
    }
}
