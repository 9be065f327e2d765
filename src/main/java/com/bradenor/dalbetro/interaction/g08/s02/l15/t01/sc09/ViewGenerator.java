/*
 * Builds the Android view for this screen by wrapping the given activity in a CustomView.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc09;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public View getView(ScreenBrowseActivity inf) {

        return new CustomView(inf);
    }
}
