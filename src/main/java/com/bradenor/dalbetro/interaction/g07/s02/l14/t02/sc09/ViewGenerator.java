/*
 * Factory that returns a new CustomView for the given screen activity on every getView call.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l14.t02.sc09;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public ViewGenerator() {
    }

    public View getView(ScreenBrowseActivity activity) {
        return new CustomView(activity);
    }
}
