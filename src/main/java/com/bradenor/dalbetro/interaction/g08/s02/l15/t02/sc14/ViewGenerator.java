/*
 * Creates a new CustomViewNPsc14 for the given activity on each call and keeps no state.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t02.sc14;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator{


	public View getView(ScreenBrowseActivity activity) {
		View screeView = new CustomViewNPsc14(activity);
		return screeView;
	}

}
