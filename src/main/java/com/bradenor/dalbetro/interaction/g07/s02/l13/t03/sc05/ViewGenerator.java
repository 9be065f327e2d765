/*
 * Builds a new CustomView for the given activity and returns it as a View.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l13.t03.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity activity) {
        return new CustomView(activity);
    }
}
