/*
 * Hands the browse screen a new candle-dragging view built from the given activity.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l15.t03.sc07;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {
		return new CustomView_t3_05a(activity);
	}
}
