/*
 * Creates a new CustomView_t2_04, with the given activity as its context, on each call.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l02.t02.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public View getView(ScreenBrowseActivity context) {
        return new CustomView_t2_04(context);
    }
}
