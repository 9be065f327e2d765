/*
 * Creates the sc09 CustomView, using the browsing activity as its Context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l14.t01.sc09;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator
{
	public View getView(ScreenBrowseActivity context)
	{
		return new CustomView(context);
	}
}
