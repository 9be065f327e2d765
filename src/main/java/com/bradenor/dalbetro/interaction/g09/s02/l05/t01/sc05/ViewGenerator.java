/*
 * Creates a new CustomView on each getView call, using the given activity as its context.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l05.t01.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public ViewGenerator() {
    }

    public View getView(final ScreenBrowseActivity context) {
        return new CustomView(context);
    }
}
