/*
 * Creates the screen's view by building a new CustomView with the browsing activity as its
 * context.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l18.t02.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {
		return new CustomView(context);
	}
}
