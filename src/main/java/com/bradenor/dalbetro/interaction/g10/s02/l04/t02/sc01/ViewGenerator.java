/*
 * Returns a new CustomView for the activity, which embeds the libGDX scene.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l04.t02.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {
		CustomView customView = new CustomView(activity);
		return customView;
	}
}
