/*
 * Creates a fresh CustomView for the given activity on every getView call, so no view is reused
 * between calls.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l13.t01.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity activity) {
        CustomView customView = new CustomView(activity);
        return customView;
    }
}
