/*
 * Creates the screen's view, whose animations and audio start on construction.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc09;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		return new CustomViewT2Sc09(activity);
	}
}
