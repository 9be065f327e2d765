/*
 * Builds this screen's view as a new CustomView, which starts its animation sequence as soon as it
 * is constructed.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l16.t01.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public ViewGenerator() {
    }

    public View getView(ScreenBrowseActivity activity) {
        return new CustomView(activity);
    }
}
