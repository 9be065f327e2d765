/*
 * Supplies the screen-browsing activity with a new bar-graph CustomView each time a view is
 * requested.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l13.t03.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator
{
	public View getView(ScreenBrowseActivity ctx)
	{
		return new CustomView(ctx);
	}
}
