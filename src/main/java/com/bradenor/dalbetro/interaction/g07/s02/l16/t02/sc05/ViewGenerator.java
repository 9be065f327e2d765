/*
 * Supplies this screen's view: each getView call returns a fresh CustomView built from the
 * activity.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l16.t02.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public View getView(ScreenBrowseActivity context) {
        return new CustomView(context);
    }

}
