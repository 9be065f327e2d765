/*
 * Builds this screen's CustomView for the given activity and returns it as a plain View, making a
 * new one on every call.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t02.sc11;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity activity) {
        CustomView view = new CustomView(activity);
        return view;
    }
}
