/*
 * Supplies a fresh meter screen view for the given activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t02.sc19;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity context) {
        return new CustomView18(context);
    }
}
