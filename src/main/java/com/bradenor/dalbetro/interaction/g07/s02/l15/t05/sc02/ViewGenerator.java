/*
 * Supplies this screen's view by constructing a CustomView, which starts its intro audio.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l15.t05.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	public View getView(ScreenBrowseActivity activity) {
		
		
		return new CustomView(activity);
	}
}
