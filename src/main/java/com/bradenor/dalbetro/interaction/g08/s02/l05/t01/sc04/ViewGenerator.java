/*
 * Factory that builds this screen's view, a CustomView4a, for the hosting activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l05.t01.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity)
	{
		View v = new CustomView4a(activity);

		return v;
	}


}
