/*
 * Each getView call builds a new CustomView, with the activity passed as its Context.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t04.sc09;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity browseActivity) {
		return new CustomView(browseActivity);
	}

}
