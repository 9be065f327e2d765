package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    /**
     * Creates a view and returns it
     *
     * @param context The activity context
     * @return The customView
     */
    public View getView(ScreenBrowseActivity context) {
        // Builds a new CustomView on every call; nothing is kept or reused.
        return new CustomView(context);
    }
}
