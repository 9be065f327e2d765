/*
 * Creates the step-by-step heart screen as a new CustomView for the given activity and returns it.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l06.t03.sc06;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator{
	
	public View getView(ScreenBrowseActivity baseActivity) {

		CustomView customView = new CustomView(baseActivity);
		return customView;
	}

	

}
