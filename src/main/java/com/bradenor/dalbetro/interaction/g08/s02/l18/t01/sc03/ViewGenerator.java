/*
 * Supplies the screen: each getView call builds a new CustomView for the given activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l18.t01.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	public View getView(ScreenBrowseActivity activity) {
		return new CustomView(activity);
	}

}
