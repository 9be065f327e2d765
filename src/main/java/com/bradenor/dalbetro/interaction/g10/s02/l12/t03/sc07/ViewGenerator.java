/*
 * Returns a new CustomView for the given activity, so each call builds a fresh view and its libGDX
 * app.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l12.t03.sc07;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	public View getView(ScreenBrowseActivity scrActivity) {
        View view = null;
        view = new CustomView(scrActivity);
        return view;
    }
}
