/*
 * Supplies this screen's view as a new CustomView built on the given activity.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l04.t03.sc11;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity screenBrowseActivity){
		return new CustomView(screenBrowseActivity);
		
	}
}
