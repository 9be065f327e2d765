/*
 * Supplies the libGDX-backed CustomView for this screen, one new instance per getView call.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t03.sc12;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {
		return new CustomView(activity);
	}
}
