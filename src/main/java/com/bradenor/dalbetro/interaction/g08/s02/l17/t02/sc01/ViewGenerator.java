/*
 * Builds the CustomView that hosts the EarthPlanet scene for the given activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t02.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator
{
	public View getView(ScreenBrowseActivity activity)
	{
		return new CustomView(activity);
	}
}
