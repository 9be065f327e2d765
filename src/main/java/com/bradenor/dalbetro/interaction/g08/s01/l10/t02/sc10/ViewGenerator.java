/*
 * Supplies this screen's view by constructing a new CustomView on every getView call.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l10.t02.sc10;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity ctx) {
		CustomView view = new CustomView(ctx);
		return view;
	}
}
