/*
 * Supplies this screen's view by constructing a CustomViewT2_02f with the browsing activity as its
 * context.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l05.t02.sc06;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator
{
	public View getView(final ScreenBrowseActivity activity)
	{
		return new CustomViewT2_02f(activity);
	}
}
