/*
 * Creates a new CustomView for the activity, which serves as the view's Context, each time this
 * screen's view is requested.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l11.t03.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator
{

	public ViewGenerator ()
	{
	}

	public View getView (final ScreenBrowseActivity activity)
	{
		return new CustomView(activity);
	}

}
