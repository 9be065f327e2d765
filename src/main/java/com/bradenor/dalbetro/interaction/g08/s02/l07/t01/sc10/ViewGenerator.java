/*
 * Supplies the screen view as a new CustomViewScreen3c, whose constructor needs a
 * ScreenBrowseActivity context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l07.t01.sc10;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity screenBrowseActivity) {
        return new CustomViewScreen3c(screenBrowseActivity);
    }
}
