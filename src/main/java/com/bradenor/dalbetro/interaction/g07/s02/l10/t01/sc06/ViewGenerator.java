/*
 * Builds this screen's view as the same package's CustomView on the given activity.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l10.t01.sc06;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator 
{
	public View getView(ScreenBrowseActivity ctx)
	{
		return new CustomView(ctx);
	}
}
