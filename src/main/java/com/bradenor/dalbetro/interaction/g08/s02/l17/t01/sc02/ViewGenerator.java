/*
 * Supplies this screen's view as a CustomView that plays the galaxy animations and narration.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t01.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator{
	
	public View getView(ScreenBrowseActivity activity)
	{
		return new CustomView(activity);
	}

	
}
