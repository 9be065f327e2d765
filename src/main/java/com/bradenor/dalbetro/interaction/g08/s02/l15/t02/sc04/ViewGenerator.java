/*
 * Builds a new CustomView for the given activity on each call and returns it as the screen's root
 * view.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t02.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity context) {
        View rootGroup = null;

        rootGroup = new CustomView(context);
        return rootGroup;
    }
}
