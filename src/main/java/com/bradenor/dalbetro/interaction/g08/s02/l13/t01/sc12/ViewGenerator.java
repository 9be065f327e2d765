/*
 * Returns a new CustomView12 for this package, not CustomViewsc12, on each getView call.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t01.sc12;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity _activity) {
        
		return new CustomView12(_activity);
	}
}
