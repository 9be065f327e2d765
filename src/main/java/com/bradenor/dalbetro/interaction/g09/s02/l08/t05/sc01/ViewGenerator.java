/*
 * Creates the screen's view by constructing a CustomView from the given activity.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l08.t05.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public View getView(ScreenBrowseActivity activity){
        return new CustomView(activity);
    }
}
