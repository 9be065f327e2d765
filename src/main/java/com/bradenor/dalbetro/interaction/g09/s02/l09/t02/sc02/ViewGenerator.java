/*
 * Returns a new CustomView that embeds the FirstLawOfMotion scene for the given activity.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l09.t02.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator{
	
	public View getView(ScreenBrowseActivity activity) {
		return new CustomView(activity);
	}

}
