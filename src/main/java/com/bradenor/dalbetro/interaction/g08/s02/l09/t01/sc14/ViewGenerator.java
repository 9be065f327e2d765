/*
 * Creates a new screen-14 view for the given activity on each call.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t01.sc14;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator 
{
	public View getView(ScreenBrowseActivity context) 
	{
		return new CustomViewScreen14(context);
	}
}
