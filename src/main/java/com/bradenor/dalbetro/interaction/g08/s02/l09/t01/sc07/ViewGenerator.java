/*
 * Creates a CustomViewScreen7, using the given browsing activity as its context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t01.sc07;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator
{

	public ViewGenerator()
	{
	}

	public View getView(ScreenBrowseActivity context)
	{
		return new CustomViewScreen7(context);
	}
}
