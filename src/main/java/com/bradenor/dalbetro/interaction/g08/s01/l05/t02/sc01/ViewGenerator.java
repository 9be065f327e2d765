/*
 * Each getView call returns a new SleaveBrowserView for the given activity, built with the fixed
 * string "module01:17".
 */
package com.bradenor.dalbetro.interaction.g08.s01.l05.t02.sc01;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity activity){
        return new SleaveBrowserView(activity, "module01:17");
    }
}
