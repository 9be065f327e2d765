/*
 * Creates a new screen view for this package on every call, with the activity as context.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t04.sc11;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity context)
	{
		return new CustomViewt3_03_03_02(context);
	}
}
