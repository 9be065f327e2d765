/*
 * Hands out a new disease CustomView, with the activity as its context, on each call.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l02.t03.sc06;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
    public View getView(ScreenBrowseActivity activity) {
        return new CustomView(activity);
    }
}
