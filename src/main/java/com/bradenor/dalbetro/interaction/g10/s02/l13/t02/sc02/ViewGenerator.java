/*
 * Returns a new CustomView built with the given activity.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l13.t02.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	public View getView(ScreenBrowseActivity activity) {
		return new CustomView(activity);
	}

}
