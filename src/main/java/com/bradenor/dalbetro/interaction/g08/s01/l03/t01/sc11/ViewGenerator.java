/*
 * getView builds a CustomView with screen number 111, which selects the five-vertex setup.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l03.t01.sc11;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public ViewGenerator() {
	}

	public View getView(ScreenBrowseActivity activity) {
		return new CustomView(activity, 111);
	}
}
