/*
 * Creates the screen's CustomView, using the activity as its Context, and returns it as a View.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t01.sc08;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity screenBrowseActivity) {
		
		CustomView customView = new  CustomView (screenBrowseActivity);		
		return customView;
	}

}
