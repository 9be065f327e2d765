/*
 * Creates a new CustomView for the given activity on every call, supplying the Activity context it
 * needs.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l17.t01.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public static View mv;
	
	public View getView(ScreenBrowseActivity screenBrowseActivity) {
		return new CustomView(screenBrowseActivity);
	}
	
}
