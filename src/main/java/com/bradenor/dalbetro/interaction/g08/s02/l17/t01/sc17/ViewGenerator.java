/*
 * Builds a new CustomView from the same package for the given activity on each call.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t01.sc17;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator
{
	public View getView(ScreenBrowseActivity activity)
	{
		return new CustomView(activity);
	}
}
