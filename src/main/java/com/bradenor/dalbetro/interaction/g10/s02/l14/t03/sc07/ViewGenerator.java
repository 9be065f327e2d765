/*
 * Supplies a new CustomView, built on the given activity, on each getView call.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l14.t03.sc07;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity act)
	{
		return new CustomView(act);
	}


}
