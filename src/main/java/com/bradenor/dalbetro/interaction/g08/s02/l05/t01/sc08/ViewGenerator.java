/*
 * Each getView call builds a new CustomView10, using the given activity as its context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l05.t01.sc08;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public View getView(final ScreenBrowseActivity context) {
        return new CustomView10(context);
    }

}
