/*
 * Creates the screen's CustomView for the given activity and returns it.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l04.t03.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator 
{
	public View getView(ScreenBrowseActivity ctx)
	{
		return new CustomView(ctx);
	}
}
