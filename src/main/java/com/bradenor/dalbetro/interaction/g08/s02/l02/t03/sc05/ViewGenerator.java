/*
 * Hands out a new CustomView for the given activity each time it is asked.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l02.t03.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
    public View getView(ScreenBrowseActivity activity) {
        return new CustomView(activity);
    }
}
