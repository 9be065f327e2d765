/*
 * Supplies the screen's view: each getView call builds a new CustomView18 for the given activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc15;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		return new CustomView18(activity);
	} 
}
