/*
 * Creates a new sc04 CustomView for the given activity on every call to getView.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l12.t01.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity screenBrowseActivity) {
        return new CustomView(screenBrowseActivity);
    }
}
