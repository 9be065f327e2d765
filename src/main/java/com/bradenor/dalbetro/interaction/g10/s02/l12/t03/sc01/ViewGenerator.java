/*
 * Supplies the Android view for this screen, building a new CustomView from the activity on each
 * getView call.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l12.t03.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator{
	
	public ViewGenerator() {
	}

	public View getView(ScreenBrowseActivity activity) {
		View customView = new CustomView(activity);
		return customView;
	}
	


}
