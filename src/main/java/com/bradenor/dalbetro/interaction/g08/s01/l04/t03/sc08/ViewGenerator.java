/*
 * Each getView call builds a new SleaveBrowserView from the calling activity and the constant
 * string argument "module01:16".
 */
package com.bradenor.dalbetro.interaction.g08.s01.l04.t03.sc08;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity context) {
        return new SleaveBrowserView(context, "module01:16");
    }
}
