/*
 * Creates a new CustomView for the given activity each time getView is called.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc11;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public View getView(ScreenBrowseActivity ctx) {
            return new CustomView(ctx);

    }
}
