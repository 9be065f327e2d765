/*
 * Builds a new CustomView for the given activity on each call.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l16.t03.sc08;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public ViewGenerator() {
	}

	public View getView(ScreenBrowseActivity ai) {
		return new CustomView(ai);
	}
}
