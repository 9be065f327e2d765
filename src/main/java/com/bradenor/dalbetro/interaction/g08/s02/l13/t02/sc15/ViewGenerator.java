/*
 * Creates the sc15 screen as a CustomView14, using the browsing activity as its context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t02.sc15;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator
{

	public ViewGenerator()
	{

	}

	public View getView(ScreenBrowseActivity screenBrowseActivity)
	{
		return new CustomView14(screenBrowseActivity);
	}

}
