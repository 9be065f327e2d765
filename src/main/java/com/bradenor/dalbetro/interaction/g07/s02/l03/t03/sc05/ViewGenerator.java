/*
 * Returns the five-dropdown exercise view, built with the browsing activity as its context.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l03.t03.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity activity) {
        return new CustomViewT3_05(activity);
    }
}
