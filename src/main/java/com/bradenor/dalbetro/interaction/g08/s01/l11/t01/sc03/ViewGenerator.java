/*
 * Creates a new CustomView for the given activity on every call.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity ctx) {
		return new CustomView(ctx);
	}
}
