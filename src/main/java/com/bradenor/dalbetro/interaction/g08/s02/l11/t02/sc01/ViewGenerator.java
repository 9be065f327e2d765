/*
 * Creates a new CustomView for the given activity on each getView call.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t02.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity ctx) {
		return new CustomView(ctx);
	}
}
