/*
 * Supplies this screen's view: each getView call builds a new CustomViewT1_05_01 on the given
 * activity.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l04.t01.sc13;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public ViewGenerator() {
    }

    public View getView(ScreenBrowseActivity activity) {
        return new CustomViewT1_05_01(activity);
    }
}
