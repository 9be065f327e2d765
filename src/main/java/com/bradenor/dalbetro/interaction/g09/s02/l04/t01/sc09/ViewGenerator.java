/*
 * Supplies this section's screen by building the yes/no exercise view for the given activity.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l04.t01.sc09;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity mScreenBrowseActivity) {
        return   new CustomViewT1_04_b(mScreenBrowseActivity);
    }
}
