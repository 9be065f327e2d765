/*
 * Supplies this screen's view: getView returns a new instance of this package's CustomView,
 * passing the browse activity to its constructor.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l11.t02.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator
{
	public View getView(final ScreenBrowseActivity screenBrowseActivity)
	{
		return new CustomView(screenBrowseActivity);
	}
}
