/*
 * Builds this screen's view as a CustomView bound to the given browse activity.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l02.t02.sc08;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public View getView(ScreenBrowseActivity sbActivity) {
        return new CustomView(sbActivity);
    }

}
