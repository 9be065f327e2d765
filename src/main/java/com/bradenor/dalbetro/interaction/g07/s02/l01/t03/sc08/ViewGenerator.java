/*
 * Supplies this screen's view: each call builds a new CustomView that embeds the libGDX game.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l01.t03.sc08;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity)
	{
		return new CustomView(activity);
	}
}
