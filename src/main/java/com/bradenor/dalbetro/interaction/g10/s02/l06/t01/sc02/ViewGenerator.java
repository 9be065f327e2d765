/*
 * Supplies this screen's view: each getView call builds a new SleaveBrowserView for the given
 * activity with the string "module01:1".
 */
package com.bradenor.dalbetro.interaction.g10.s02.l06.t01.sc02;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity context) {

        return new SleaveBrowserView(context,"module01:1");
    }
}
