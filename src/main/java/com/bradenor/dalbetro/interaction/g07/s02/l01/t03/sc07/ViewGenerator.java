/*
 * Supplies this screen's view: a new CustomView running the description-swapping exercise for the
 * given activity.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l01.t03.sc07;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator{
	public View getView(ScreenBrowseActivity activity) {
		View view = new CustomView(activity);
		return view;
	}
}
