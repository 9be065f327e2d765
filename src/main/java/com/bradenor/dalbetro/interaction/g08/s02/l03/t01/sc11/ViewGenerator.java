/*
 * Creates this slide's custom view for the activity that hosts the screens.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t01.sc11;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public View getView(ScreenBrowseActivity activity) {
        return new CustomView(activity);
    }

}
