/*
 * Supplies the screen's view as a new CustomView built from the given activity.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l10.t03.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity screenBrowseActivity) {
        return new CustomView(screenBrowseActivity);
    }

}
