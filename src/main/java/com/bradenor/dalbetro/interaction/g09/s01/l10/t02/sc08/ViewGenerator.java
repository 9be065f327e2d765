/*
 * Each getView call creates a new SleaveBrowserView for the given activity and passes it the fixed
 * string "module01:52".
 */
package com.bradenor.dalbetro.interaction.g09.s01.l10.t02.sc08;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public ViewGenerator() {}

    public View getView(ScreenBrowseActivity sa){
        return new SleaveBrowserView(sa, "module01:52");
    }
}
