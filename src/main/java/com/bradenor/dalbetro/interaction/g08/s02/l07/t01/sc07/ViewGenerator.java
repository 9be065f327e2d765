/*
 * Builds this screen's view by making a new CustomView for the given activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l07.t01.sc07;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	public View getView(ScreenBrowseActivity context)
	{
		CustomView customView = new CustomView(context);
		return customView;
	}

}
