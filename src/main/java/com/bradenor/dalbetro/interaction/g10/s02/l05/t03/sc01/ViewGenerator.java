/*
 * Supplies this screen's view by constructing a CustomViewT2_02a with the browsing activity as its
 * context.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l05.t03.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator
{
	public View getView(final ScreenBrowseActivity activity)
	{
		return new CustomViewT2_02a(activity);
	}
}
