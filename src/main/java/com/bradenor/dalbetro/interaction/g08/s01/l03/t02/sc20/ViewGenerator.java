/*
 * Supplies the screen's view by constructing this package's CustomView around the given browsing
 * activity.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l03.t02.sc20;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator 
{
	public View getView (ScreenBrowseActivity context)
	{
		return new CustomView(context);
	}
}
