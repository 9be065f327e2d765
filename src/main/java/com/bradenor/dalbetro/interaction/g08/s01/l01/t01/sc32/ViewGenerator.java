/*
 * Builds this screen by creating the same package's CustomView with the given activity and the
 * fixed number 232.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l01.t01.sc32;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public ViewGenerator() {

	}

	public View getView(ScreenBrowseActivity act) {
		return new CustomView(act, 232);
	}

}
