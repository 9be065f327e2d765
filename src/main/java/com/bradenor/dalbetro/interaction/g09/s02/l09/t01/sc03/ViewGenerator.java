/*
 * Makes a new CustomView for the given activity on each call.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l09.t01.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator
{
	public View getView(ScreenBrowseActivity context)
	{
		return new CustomView(context);
	}
}
