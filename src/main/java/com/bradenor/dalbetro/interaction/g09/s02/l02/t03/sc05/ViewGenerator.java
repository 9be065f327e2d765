/*
 * Supplies this screen's root view by building a fresh CustomView for the given activity on each
 * call.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l02.t03.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public View getView(ScreenBrowseActivity activity) {
        CustomView customView = new CustomView(activity);
        return customView;
    }

}
