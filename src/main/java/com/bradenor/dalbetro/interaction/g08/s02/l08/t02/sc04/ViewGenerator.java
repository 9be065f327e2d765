/*
 * Supplies the browse activity with this screen's view, a new CustomViewScreen4 built on it.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l08.t02.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public View getView(ScreenBrowseActivity activity) {
        return new CustomViewScreen4(activity);
    }

}
