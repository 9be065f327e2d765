/*
 * Exposes this screen as an Android View by returning a new CustomView for the activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l16.t03.sc06;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public View getView(ScreenBrowseActivity screenActivity){
        View v = new CustomView(screenActivity);
        return v;
    }
}
