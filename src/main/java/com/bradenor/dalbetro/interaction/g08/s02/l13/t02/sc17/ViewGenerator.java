/*
 * Entry point for the sc17 screen: each getView call builds a new CustomView16 for the given
 * activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t02.sc17;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {
		
		return new CustomView16(activity);
		
	
	}
}
