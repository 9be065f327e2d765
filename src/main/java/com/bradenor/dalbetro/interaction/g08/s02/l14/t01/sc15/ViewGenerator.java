package com.bradenor.dalbetro.interaction.g08.s02.l14.t01.sc15;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

/**
 * Creates the view for this screen.
 */
public class ViewGenerator{

	/**
	 * Returns the screen to the activity.
	 *  
	 * @param context
	 *            The context of the activity
	 * @return The View object corresponding to the current screen
	 */
	
	public View getView(ScreenBrowseActivity context) {
		// Every call builds a new screen, which loads bitmaps and starts the intro audio.
		return new CustomView(context);
	}
}
