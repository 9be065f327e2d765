/*
 * Each getView call returns a new CustomView, taken from the sc18 package, built from the activity
 * and 119.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l05.t01.sc19;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.interaction.g08.s01.l05.t01.sc18.CustomView;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity activity){
        return new CustomView(activity,119);
    }
}
