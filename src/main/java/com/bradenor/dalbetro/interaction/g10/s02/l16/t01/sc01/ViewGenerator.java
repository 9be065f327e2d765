/*
 * Supplies this screen's content as a new CustomView created for the given activity.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l16.t01.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity activity) {
        return new CustomView(activity);
    }
}
