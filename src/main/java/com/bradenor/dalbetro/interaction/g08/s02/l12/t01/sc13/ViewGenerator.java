package com.bradenor.dalbetro.interaction.g08.s02.l12.t01.sc13;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

/**
 * <h1>{@link ViewGenerator.java}</h1>
 * 
 * <p>
 * This screen has static image displayed and text displayed in the end.
 * </p>
 */


public class ViewGenerator {		
	
	/**
	 * Function to return the view to be displayed
	 */
	public View getView(ScreenBrowseActivity screenActivity) {
		// Returns a newly built view on every call.
		return new CustomView(screenActivity);
	}
}
