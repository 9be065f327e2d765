/*
 * Creates the sc12 screen view, passing the activity as the Context that CustomView casts back to
 * ScreenBrowseActivity.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l06.t02.sc12;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator
{
	public View getView(ScreenBrowseActivity mContext)
	{
		return new CustomView(mContext);
	}
}
