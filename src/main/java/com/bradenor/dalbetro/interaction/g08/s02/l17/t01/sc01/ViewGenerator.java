/*
 * Supplies this screen's view as a CustomView that hosts the rotating universe scene.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t01.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator{
	
	public View getView(ScreenBrowseActivity activity)
	{
		return new CustomView(activity);
	}

	
}
