/*
 * Creates this screen's view, a CustomView using the given activity as its context.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l01.t02.sc07;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity screenBrowseThread) {
		return new CustomView(screenBrowseThread);
	}

}
