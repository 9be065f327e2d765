/*
 * Each getView call returns a new CustomView built for the given activity.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l13.t03.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public View getView(ScreenBrowseActivity screenBrowseActivity) {
        return  new CustomView(screenBrowseActivity);
    }

}
