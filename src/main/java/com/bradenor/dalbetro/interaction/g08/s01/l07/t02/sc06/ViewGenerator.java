/*
 * Each getView call creates this package's own CustomView from the activity alone, with no number,
 * and returns it.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l07.t02.sc06;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator
{
	public View getView(ScreenBrowseActivity activity)
	{
		CustomView view = new CustomView(activity);		
		return view;
	}
}
