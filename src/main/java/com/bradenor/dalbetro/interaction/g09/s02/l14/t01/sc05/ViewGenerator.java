/*
 * Creates a new sc05 CustomView each time the browse activity asks for this screen.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l14.t01.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity brw) {
        return new CustomView(brw);
    }
}
