/*
 * Supplies this screen's view by building a CustomView on the given browsing activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t01.sc06;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity screenBrowseActivity) {
        return new CustomView(screenBrowseActivity);
    }
}
