/*
 * Gives the browse screen a new CustomView from this package, built on the passed activity, on
 * every getView call.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l09.t01.sc06;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public ViewGenerator() {
    }

    public View getView(ScreenBrowseActivity context) {
        return new CustomView(context);
    }
}
