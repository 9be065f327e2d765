/*
 * Creates this package's CustomView for the given activity and returns it as the screen's content.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l10.t02.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity screenBroweCtx) {
		View customView = new CustomView(screenBroweCtx);
		return customView;
	}

}
