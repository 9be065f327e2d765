/*
 * Creates a new CustomViewScreen10 on every call, using the given browsing activity as its
 * Context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l08.t02.sc10;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator 
{
	public View getView(ScreenBrowseActivity screenBrowseActivity)
	{
		return new CustomViewScreen10(screenBrowseActivity);
	}
}
