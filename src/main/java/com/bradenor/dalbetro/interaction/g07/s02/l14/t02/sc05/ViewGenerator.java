/*
 * Creates the screen's view by constructing a CustomView on the browsing activity and returning
 * it.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l14.t02.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public View getView(ScreenBrowseActivity screenBrowseActivity) {
        View v = new CustomView(screenBrowseActivity);
        return v;
    }
}
