package com.bradenor.dalbetro.interaction.g07.s02.l10.t03.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator
{
	/*
	 * Modify and Return your own View in the below method.
	 */
	public View getView(ScreenBrowseActivity act)
	{
		// Builds this screen's view, with the activity as the context.
		return new CustomView(act);
	}

}
