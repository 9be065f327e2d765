/*
 * Builds this screen's content view by creating a CustomView for the given activity.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l15.t02.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public View getView(ScreenBrowseActivity activity){
        return new CustomView(activity);
    }
}
