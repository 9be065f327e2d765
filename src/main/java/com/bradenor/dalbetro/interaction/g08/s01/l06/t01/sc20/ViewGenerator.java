/*
 * Builds the view for this screen, a CustomView created with the given activity as its context.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l06.t01.sc20;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {


    public View getView(ScreenBrowseActivity screenBrowseActivity) {
        CustomView rectOutline = new CustomView(screenBrowseActivity);
        return rectOutline;
    }
}
