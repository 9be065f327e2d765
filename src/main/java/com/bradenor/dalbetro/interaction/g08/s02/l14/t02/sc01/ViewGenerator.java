/*
 * Builds this screen by creating a new CustomViewsc1 from the given activity on each call.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l14.t02.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity context) {
        return new CustomViewsc1(context);
    }
}
