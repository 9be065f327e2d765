/*
 * Returns a new CustomView for the activity, so each call starts a separate libGDX scene.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t02.sc12;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator{

	public View getView(ScreenBrowseActivity activity) {
		return new CustomView(activity); 
	}

	
}
