/*
 * Builds the screen's root view as a CustomView bound to the given activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t01.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity ctx) {
		return new CustomView(ctx);
	}
}
