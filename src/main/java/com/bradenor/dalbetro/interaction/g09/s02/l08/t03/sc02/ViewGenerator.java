/*
 * Each getView call builds a new CustomView, and with it a new VelocityGameExpla application, for
 * the given activity.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l08.t03.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public ViewGenerator() {
    }

    public View getView(final ScreenBrowseActivity activity) {
        View layout;
        layout = new CustomView(activity);

        return layout;
    }

}
