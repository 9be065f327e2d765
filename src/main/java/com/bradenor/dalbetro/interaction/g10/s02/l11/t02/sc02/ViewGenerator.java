/*
 * Creates a new CustomView for the activity each time this screen's view is requested.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l11.t02.sc02;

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
