/*
 * Builds the screen's root view as a CustomView for the given activity and returns it.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l11.t02.sc11;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity main) {
		View root = new CustomView(main);
		return root;
	}
}
