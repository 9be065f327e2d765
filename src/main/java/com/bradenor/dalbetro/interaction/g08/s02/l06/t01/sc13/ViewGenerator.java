/*
 * Creates a new CustomView for the given activity on each call and returns it as a plain View.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t01.sc13;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity activity) {
        CustomView mCustomView = new CustomView(activity);
        return mCustomView;
    }
}
