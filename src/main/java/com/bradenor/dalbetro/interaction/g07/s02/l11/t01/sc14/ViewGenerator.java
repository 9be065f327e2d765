/*
 * Builds a new CustomView for the given ScreenBrowseActivity each time getView is called.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l11.t01.sc14;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity activity) {
        return new CustomView(activity);
    }
}
