/*
 * Creates this screen's view as a CustomViewScreen5 using the given activity as its context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l10.t01.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator
{
	public View getView(ScreenBrowseActivity activityContext)
	{
		return new CustomViewScreen5(activityContext);
	}
}
