/*
 * Creates the map screen view for the given activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l07.t02.sc10;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public ViewGenerator() {
	}

	public View getView(ScreenBrowseActivity context) {
		return new CustomViewScreen4(context);
	}
	
}
