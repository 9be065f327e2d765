/*
 * Builds a new CustomView on each getView call, with the given activity as its context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t02.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator
{
	public View getView(ScreenBrowseActivity activity)
	{
		return new CustomView(activity);
	}
}
