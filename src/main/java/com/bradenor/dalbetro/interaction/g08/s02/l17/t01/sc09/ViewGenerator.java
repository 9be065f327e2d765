/*
 * Builds a new sc09 screen for the given activity; its audio and animations start during
 * construction.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t01.sc09;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activityCtxt) {
		return new CustomView(activityCtxt);
	}
}
