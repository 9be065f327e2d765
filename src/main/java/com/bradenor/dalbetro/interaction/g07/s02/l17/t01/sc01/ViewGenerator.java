/*
 * Each getView call returns a new SleaveBrowserView built from the activity and this screen's own
 * identifier string.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l17.t01.sc01;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public View getView(ScreenBrowseActivity context) {
        return new SleaveBrowserView(context, "module01:1");
    }
}
