/*
 * getView builds this screen's CustomView, using the given activity as its context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l10.t02.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public View getView(ScreenBrowseActivity activity) {
        View view = new CustomView(activity);
        return view;
    }
}
