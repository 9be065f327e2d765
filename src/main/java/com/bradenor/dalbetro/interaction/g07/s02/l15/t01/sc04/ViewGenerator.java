/*
 * Builds this screen's view as a new SleaveBrowserView on the given activity with the string
 * "module01:2"; each call returns a fresh instance.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l15.t01.sc04;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity context){
        SleaveBrowserView l15CatManuPt1MBrView = new SleaveBrowserView(context,"module01:2");
        return l15CatManuPt1MBrView;
    }
}
