/*
 * Creates this screen's animated CustomView, with the given activity as its Context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t02.sc13;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {
		CustomView customView = new CustomView(activity);
		return customView;

	}
}
