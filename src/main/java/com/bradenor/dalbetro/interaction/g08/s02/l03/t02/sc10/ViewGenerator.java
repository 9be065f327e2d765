/*
 * Creates a new CustomViewScreen10 on each getView call, using the given activity as its context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t02.sc10;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public View getView(ScreenBrowseActivity activity) {
        return new CustomViewScreen10(activity);
    }
}
