/*
 * Creates this screen's CustomView for the activity that hosts it.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l14.t01.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity activity) {

        return new CustomView(activity);
    }
}
