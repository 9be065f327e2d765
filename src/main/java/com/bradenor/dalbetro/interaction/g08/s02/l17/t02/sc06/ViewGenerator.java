/*
 * Returns a new CustomView for the given activity on each call, typed as a plain View.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t02.sc06;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public View getView(ScreenBrowseActivity activity) {
        View view;
        view = new CustomView(activity);
        return view;
    }

}
