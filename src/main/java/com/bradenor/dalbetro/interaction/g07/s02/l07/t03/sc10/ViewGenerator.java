/*
 * Each getView call builds a new CustomView hosting the matching game for the given activity.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l07.t03.sc10;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator
{

	public View getView(ScreenBrowseActivity activity) 
	{
		return new CustomView(activity);
	}
}
