/*
 * Creates a new sc04 CustomView on each call, with the given activity as its context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t01.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator
{
	public View getView(ScreenBrowseActivity screenBrowse)
	{
		return new CustomView(screenBrowse);
	}
}
