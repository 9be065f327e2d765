/*
 * Creates a new CustomViewT1_05 on each call, using the given activity as its Context.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l07.t01.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator
{
	public View getView(ScreenBrowseActivity activity)
	{
		return new CustomViewT1_05(activity);
	}
}
