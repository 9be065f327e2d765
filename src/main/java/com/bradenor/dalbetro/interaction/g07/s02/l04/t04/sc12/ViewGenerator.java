package com.bradenor.dalbetro.interaction.g07.s02.l04.t04.sc12;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

/**
 * Use ViewGenerator : an Template Class to create View
 */
public class ViewGenerator {

    /**
     * Returns a new CustomView for each call.
     */
    public View getView(ScreenBrowseActivity activity) {
        return new CustomView(activity);
    }

}
