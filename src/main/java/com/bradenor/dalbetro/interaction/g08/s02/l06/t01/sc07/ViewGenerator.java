/*
 * Builds a new `CustomView` for the activity on each call, starting its audio and animations.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t01.sc07;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	public View getView(ScreenBrowseActivity activity)
	{
		View view = new CustomView(activity);
		return view;
	}
	
}
