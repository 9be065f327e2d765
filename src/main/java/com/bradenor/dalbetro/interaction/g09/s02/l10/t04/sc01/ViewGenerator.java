/*
 * Supplies this screen's view: each getView call creates a new CustomView for the given activity.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l10.t04.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity screen) {

		
		CustomView cView = new CustomView(screen);
		return cView;
	}

}
