/*
 * Builds this screen's view for the activity, a new CustomView per call.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t01.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator
{
	public View getView(ScreenBrowseActivity activity)
	{
		View v = new CustomView(activity);
		return v;
	}
}
