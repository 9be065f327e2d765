/*
 * Builds this screen's view by constructing a new CustomView from the given activity on every
 * call.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l16.t03.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity activity) {
        return (new CustomView(activity));
    }
}
