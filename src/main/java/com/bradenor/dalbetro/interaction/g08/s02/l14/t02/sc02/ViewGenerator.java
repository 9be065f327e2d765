/*
 * Builds this screen by creating a new CustomViewScreen2 for the given activity on each call.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l14.t02.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity context) {
        return new CustomViewScreen2(context);
    }
}
