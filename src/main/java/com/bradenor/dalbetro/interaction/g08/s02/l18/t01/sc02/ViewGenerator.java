/*
 * Supplies this screen's view: each getView call builds a new CustomView for the activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l18.t01.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity context){
        return new CustomView(context);
    }
}
