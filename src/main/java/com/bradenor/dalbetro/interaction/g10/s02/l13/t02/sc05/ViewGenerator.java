/*
 * Builds this screen's view as a new Magnetic_T2_01_02_b, created with the given activity as its
 * context.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l13.t02.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator
{
	public View getView(ScreenBrowseActivity activity)
	{
		return new Magnetic_T2_01_02_b(activity);
	}
}
