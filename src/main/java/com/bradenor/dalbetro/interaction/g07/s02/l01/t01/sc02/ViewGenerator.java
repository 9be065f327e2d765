/*
 * Supplies this screen's view by building a CustomView that embeds the libGDX game for the
 * activity.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l01.t01.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		CustomView customView = new CustomView(activity);
		return customView;
	}

}
