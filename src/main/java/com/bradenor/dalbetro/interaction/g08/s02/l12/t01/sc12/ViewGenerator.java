package com.bradenor.dalbetro.interaction.g08.s02.l12.t01.sc12;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

/**
 * <h1>{@link ViewGenerator.java}</h1>
 * 
 * <p>
 * This screen has static image displayed and and audio playing in the background.
 * </p>
 */


public class ViewGenerator {		
	
	/**
	 * Function to return the view to be displayed
	 */
	public View getView(ScreenBrowseActivity screenActivity) {
		// Builds a new view on every call, so nothing is shared between visits.
		return new CustomView(screenActivity);
	}
}
