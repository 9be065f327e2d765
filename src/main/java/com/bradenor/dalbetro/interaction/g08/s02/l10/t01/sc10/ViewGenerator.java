/*
 * Creates the animated screen view, using the browsing activity as its Context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l10.t01.sc10;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public ViewGenerator() {}

    public View getView(ScreenBrowseActivity screenBrowseActivity){
        return new CustomViewScreen7c(screenBrowseActivity);
    }
}
