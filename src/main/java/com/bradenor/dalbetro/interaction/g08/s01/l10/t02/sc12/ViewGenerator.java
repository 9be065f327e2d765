/*
 * Supplies this screen's view: each call builds a new CustomView bound to the given activity.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l10.t02.sc12;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity ctx) {
		CustomView customView = new CustomView(ctx);
		return customView;
	}

}
