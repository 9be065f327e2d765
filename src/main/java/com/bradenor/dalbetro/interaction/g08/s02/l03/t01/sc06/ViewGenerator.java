/*
 * Supplies the screen: each getView call builds a new CustomView for the given activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t01.sc06;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator{
    public View getView(ScreenBrowseActivity context) {
            return new CustomView(context);
    }
}
