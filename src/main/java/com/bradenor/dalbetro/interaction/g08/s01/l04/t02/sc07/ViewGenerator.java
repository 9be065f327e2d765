/*
 * Each getView call returns a new SleaveBrowserView built from the calling activity and the fixed
 * string argument "module01:11".
 */
package com.bradenor.dalbetro.interaction.g08.s01.l04.t02.sc07;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity context) {
        return new SleaveBrowserView(context, "module01:11");
    }
}
