/*
 * Supplies this screen to ScreenBrowseActivity by building a new CustomView_l10_t02_01 on each
 * call.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l10.t02.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public View getView(ScreenBrowseActivity activity) {
        return new CustomView_l10_t02_01(activity);
    }
}
