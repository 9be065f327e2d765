/*
 * Supplies this package's screen: each getView call builds a new CustomView, using the activity as
 * its Context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l01.t05.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public View getView(ScreenBrowseActivity screenBrowseActivity) {
        return new CustomView(screenBrowseActivity);
    }
}
