/*
 * Creates this screen's interactive odd-number sum view for the given activity.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l06.t01.sc17;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity s) {
        return new CustomView(s);
    }
}
