/*
 * Builds the screen: each call returns a new CustomView that uses the given activity as its
 * context.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l15.t01.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity screenBrowseActivity) {
        return new CustomView(screenBrowseActivity);
    }
}
