/*
 * Supplies this screen's content by building a new CustomView for the given activity.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l15.t01.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity ctx) {
        return new CustomView(ctx);
    }
}
