/*
 * Returns a new CustomView13 on each call; constructing it starts that screen's animations and
 * audio.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l05.t01.sc11;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator
{
	public View getView(ScreenBrowseActivity context)
	{
		View viewToLoad = new CustomView13(context);
		return viewToLoad;
	}
}
