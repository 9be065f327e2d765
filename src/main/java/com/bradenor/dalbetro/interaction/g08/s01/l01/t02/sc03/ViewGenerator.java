/*
 * Builds this screen by creating the same package's CustomView, with only the activity as its
 * argument.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l01.t02.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public ViewGenerator() {

	}

	public View getView(ScreenBrowseActivity act) {
		return new CustomView(act);
	}

}
