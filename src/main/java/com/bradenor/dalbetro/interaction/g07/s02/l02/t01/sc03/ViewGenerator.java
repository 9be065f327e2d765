/*
 * Supplies this screen's view: each call builds a new CustomView, the class of that name in this
 * same package.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l02.t01.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) 
	{
		return new CustomView(activity);
	}
}
