/*
 * Creates a new CustomView, with its own WaterPressure app, on every getView call.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t03.sc11;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	public ViewGenerator() {
		
	}
	
	public View getView(ScreenBrowseActivity activity){
		return new CustomView(activity);
	}
}
