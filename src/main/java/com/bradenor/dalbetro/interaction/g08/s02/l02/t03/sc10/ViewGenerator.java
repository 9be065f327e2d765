/*
 * Factory that builds the sc10 screen view for the given activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l02.t03.sc10;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public ViewGenerator() {
		super();
		
	}

	public View getView(ScreenBrowseActivity screenBrowseActivity) {
		return new CustomView(screenBrowseActivity);
		
	}


}
