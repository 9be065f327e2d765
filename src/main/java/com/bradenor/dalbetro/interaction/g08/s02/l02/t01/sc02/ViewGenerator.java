/*
 * Builds this screen's view by wrapping the given activity in a new CustomView on every call.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l02.t01.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public View getView(ScreenBrowseActivity ctx) {
        return new CustomView(ctx);
    }
}
