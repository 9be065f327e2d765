/*
 * Supplies the screen for the given activity by building a new CustomView.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l10.t02.sc11;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator
{
	public View getView (ScreenBrowseActivity context)
	{
		return new CustomView (context);
	}
}
