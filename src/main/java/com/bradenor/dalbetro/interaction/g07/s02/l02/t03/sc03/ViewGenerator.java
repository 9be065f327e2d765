/*
 * Returns a new CustomViewT3_03 built for the given activity as this screen's view.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l02.t03.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public View getView(ScreenBrowseActivity activity) {

        return new CustomViewT3_03(activity);
    }
}
