/*
 * Supplies the sc02 animated screen as a view for a ScreenBrowseActivity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l12.t01.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public ViewGenerator() {
		
	}

	public View getView(ScreenBrowseActivity activity) {
		return new CustomView(activity);
	}
}
