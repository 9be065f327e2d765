/*
 * Supplies the screen browser with a new CustomView built on the calling activity, one per call.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l01.t01.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity activity){
        return new CustomView(activity);
    }
}
