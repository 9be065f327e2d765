/*
 * Returns a CustomViewMagt2_03_d built on the given activity as this screen's view.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l13.t03.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity activity) {
        return new CustomViewMagt2_03_d(activity);
    }
}
