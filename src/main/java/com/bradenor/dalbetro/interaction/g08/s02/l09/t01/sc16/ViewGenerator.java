/*
 * Builds the sc16 screen, a new CustomView hosting the libgdx game, on each call.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t01.sc16;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		return new CustomView(activity);
	}
}
