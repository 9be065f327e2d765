/*
 * Gives the Android View for this screen by wrapping the activity in a new CustomView.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc08;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity activity) {
        return new CustomView(activity);
    }
}
