/*
 * Returns a new CustomView built for the given activity, one per call.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l14.t03.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator{
	public View getView(ScreenBrowseActivity activity) {
		return new CustomView(activity);
	}

}
