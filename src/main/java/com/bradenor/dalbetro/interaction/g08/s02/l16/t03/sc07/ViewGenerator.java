/*
 * Each getView call creates a new CustomView, and with it a new libGDX scene, for the given
 * activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l16.t03.sc07;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public ViewGenerator() {
    }

    public View getView(ScreenBrowseActivity activity) {
        View view = new CustomView(activity);
        return view;

    }
}
