/*
 * Returns a new CustomView for this screen, built with the given activity.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t04.sc15;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public  View getView(ScreenBrowseActivity activity)
	{
		return new CustomView(activity);
	}
}
