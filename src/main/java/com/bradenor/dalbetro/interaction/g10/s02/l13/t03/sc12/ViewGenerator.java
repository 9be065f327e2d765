/*
 * Each getView call builds a fresh CustomView_T2_03_02_b on the given activity.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l13.t03.sc12;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public ViewGenerator() {
	}

	public View getView(ScreenBrowseActivity sc) {

		return new CustomView_T2_03_02_b(sc);
	}
}
