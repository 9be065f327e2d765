/*
 * Returns a new CustomView built from the browsing activity, with no further setup.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l13.t01.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(final ScreenBrowseActivity sba) {
        return new CustomView(sba);
    }
}
