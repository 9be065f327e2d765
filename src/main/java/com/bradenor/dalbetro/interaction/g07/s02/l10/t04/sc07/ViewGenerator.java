/*
 * Supplies the Android view for this screen by wrapping the given activity in a new CustomView.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l10.t04.sc07;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public View getView(ScreenBrowseActivity activity) {
        return new CustomView(activity);
    }
}
