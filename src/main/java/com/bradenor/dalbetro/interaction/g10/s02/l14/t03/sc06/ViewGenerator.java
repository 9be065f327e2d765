/*
 * Supplies this screen's view as a SleaveBrowserView built for the given activity with the fixed
 * key "module14:9".
 */
package com.bradenor.dalbetro.interaction.g10.s02.l14.t03.sc06;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator  {
    public View getView(ScreenBrowseActivity sba) {
        return new SleaveBrowserView(sba, "module14:9");
    }
}
