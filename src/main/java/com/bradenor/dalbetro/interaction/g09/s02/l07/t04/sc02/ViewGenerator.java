/*
 * Supplies this screen: each getView call returns a new CustomViewt3_03_b, with the activity
 * passed as its Context.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t04.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	public ViewGenerator() {
		
	}
	
	public View getView(ScreenBrowseActivity activity) {
		return new CustomViewt3_03_b(activity);
	}
}
