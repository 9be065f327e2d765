/*
 * Supplies this screen's view by building a new CustomView from this package for the activity on
 * every getView call.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l06.t01.sc06;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public ViewGenerator() {
    }

    public View getView(ScreenBrowseActivity context) {
        return new CustomView(context);
    }
}
