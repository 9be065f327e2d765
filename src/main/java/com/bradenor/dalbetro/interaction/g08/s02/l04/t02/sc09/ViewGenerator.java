/*
 * Builds this screen: every getView call creates a new CustomView for the given activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t02.sc09;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity activity) {
        return new CustomView(activity);
    }
}
