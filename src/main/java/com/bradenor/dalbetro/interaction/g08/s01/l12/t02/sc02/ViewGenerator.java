/*
 * Returns a new CustomView from its own package, built with the given activity as context, on
 * every call.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l12.t02.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity context) {

        CustomView customView = new CustomView(context);
        return customView;
    }
}
