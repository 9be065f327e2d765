/*
 * Returns a fresh SleaveBrowserView on every getView call, built from the activity and the
 * constant string "module01:12".
 */
package com.bradenor.dalbetro.interaction.g08.s01.l04.t02.sc08;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity context) {
        return new SleaveBrowserView(context, "module01:12");
    }
}
