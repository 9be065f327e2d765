/*
 * Supplies this screen by constructing a new CustomView for the given activity on each getView
 * call.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l10.t02.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator
{
	public View getView(ScreenBrowseActivity mainActivity) {
		return new CustomView(mainActivity);
	}

}
