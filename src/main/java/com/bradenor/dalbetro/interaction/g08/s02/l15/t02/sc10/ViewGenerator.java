/*
 * Factory whose getView builds a new CustomView for the given activity on every call.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t02.sc10;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity activity) {
        return new CustomView(activity);
    }
}
