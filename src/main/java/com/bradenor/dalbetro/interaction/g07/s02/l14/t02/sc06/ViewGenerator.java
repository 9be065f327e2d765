/*
 * Creates this screen's CustomView on the browsing activity and returns it as the screen's view.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l14.t02.sc06;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public View getView(ScreenBrowseActivity screenBrowseActivity) {
        View v = new CustomView(screenBrowseActivity);
        return v;
    }
}
