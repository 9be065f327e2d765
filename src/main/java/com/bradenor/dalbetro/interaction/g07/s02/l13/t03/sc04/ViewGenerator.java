/*
 * Supplies this screen's view by building a new CustomView with the given activity as context.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l13.t03.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity ctx) {
        // Each call builds a fresh view, which starts its animations and audio at once.
        return new CustomView(ctx);
    }
}
