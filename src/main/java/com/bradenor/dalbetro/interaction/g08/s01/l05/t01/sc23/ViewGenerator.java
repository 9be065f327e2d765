/*
 * Each getView call returns a new same-package CustomView built from the activity and 123.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l05.t01.sc23;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity activity){
        return new CustomView(activity,123);
    }
}
