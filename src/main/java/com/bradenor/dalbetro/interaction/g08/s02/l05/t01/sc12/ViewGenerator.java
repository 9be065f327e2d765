/*
 * Returns a new CustomView7a on each call, so each load restarts its fades and audio.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l05.t01.sc12;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator
{
	public View getView(ScreenBrowseActivity context)
	{
		View viewToLoad = new CustomView7a(context);
		return viewToLoad;
	}
}
