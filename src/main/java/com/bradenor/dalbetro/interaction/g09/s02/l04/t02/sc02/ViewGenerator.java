/*
 * Supplies the screen's view by building a new atom-building CustomView on each call.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l04.t02.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {		
		return new CustomView(activity);
	}
}
