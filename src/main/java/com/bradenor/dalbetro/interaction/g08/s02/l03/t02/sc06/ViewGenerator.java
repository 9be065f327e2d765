/*
 * Builds the screen's view by constructing CustomViewScFibSc06 with the given activity as its
 * Context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t02.sc06;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity)
	{
		CustomViewScFibSc06 customViewScFibSc06 = new CustomViewScFibSc06(activity);
		return customViewScFibSc06;
	}

}
