/*
 * Returns a new CustomViewComT2sc3 built with the given activity as its context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t01.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity context) {
        return new CustomViewComT2sc3(context);
    }
}
