/*
 * Each getView call returns a new CustomView, taken from the sc23 package, built from the activity
 * and 124.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l05.t01.sc24;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.interaction.g08.s01.l05.t01.sc23.CustomView;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity activity){
        return new CustomView(activity,124);
    }
}
