/*
 * Supplies the screen browser with a new sorting-screen view for each request.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l15.t03.sc06;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity context) {
		return new CustomView_l15_t02_sc03_02(context);
	}
}
