/*
 * Creates a new potential-energy screen view for the given browsing activity each time it is
 * called.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l11.t02.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public View getView(ScreenBrowseActivity context) {

        return new CustomView(context);
    }
}
