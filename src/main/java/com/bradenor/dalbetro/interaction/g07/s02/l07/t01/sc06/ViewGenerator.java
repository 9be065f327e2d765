/*
 * Builds a CustomView for the given ScreenBrowseActivity and returns it as this screen's Android
 * view.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l07.t01.sc06;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity activity) {
        CustomView customView = new CustomView(activity);

        return customView;
    }

}
