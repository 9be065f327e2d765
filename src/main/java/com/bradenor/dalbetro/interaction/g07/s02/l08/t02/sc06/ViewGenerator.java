/*
 * Creates the drag-and-drop arrow exercise view, using the given activity as its context.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l08.t02.sc06;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public View getView(ScreenBrowseActivity sba) {
        CustomView_t2_03b customView = new CustomView_t2_03b(sba);
        return customView;
    }
}
