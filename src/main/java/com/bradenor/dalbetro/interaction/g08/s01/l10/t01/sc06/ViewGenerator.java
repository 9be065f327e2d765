/*
 * Builds the CustomView screen for the given activity, which serves as its Context.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l10.t01.sc06;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity activity) {
        return new CustomView(activity);
    }
}
