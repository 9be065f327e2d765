/*
 * Creates the screen's view by constructing a CustomView from the given activity.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l09.t01.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public View getView(ScreenBrowseActivity activity){
        return new CustomView(activity);
    }
}
