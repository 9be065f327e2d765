/*
 * Builds this screen by creating the CustomView that plays the rational-number line sequence for
 * the given activity.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l01.t02.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public ViewGenerator() {

	}

	public View getView(ScreenBrowseActivity act) {
		return new CustomView(act);
	}

}
