/*
 * Creates a new CustomView for the given activity on each call and keeps no state.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t02.sc13;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator{


	public View getView(ScreenBrowseActivity activity) {
		View screeView = new CustomView(activity);
		return screeView;
	}

}
