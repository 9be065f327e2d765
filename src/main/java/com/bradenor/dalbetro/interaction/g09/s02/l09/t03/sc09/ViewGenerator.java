/*
 * Factory that returns a new CustomView, and with it a new libGDX game view, for the given
 * activity.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l09.t03.sc09;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public View getView(ScreenBrowseActivity activity) {
        return new CustomView(activity);
    }

}
