/*
 * Supplies this screen's view: a new SleaveBrowserView built from the browsing activity and the
 * fixed identifier "module01:13".
 */
package com.bradenor.dalbetro.interaction.g08.s01.l12.t02.sc07;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity sba) {
        return new SleaveBrowserView(sba, "module01:13");
    }
}
