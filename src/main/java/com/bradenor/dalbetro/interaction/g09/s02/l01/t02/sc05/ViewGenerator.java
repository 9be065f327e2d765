/*
 * Builds the stepped-graph view for the given activity.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l01.t02.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator
{

	public View getView(ScreenBrowseActivity activity)
	{
		return new Customview9(activity);
	}
}
