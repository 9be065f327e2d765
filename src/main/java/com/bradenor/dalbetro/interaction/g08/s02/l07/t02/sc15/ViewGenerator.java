/*
 * Creates the screen's root view, passing the browsing activity as the Context for
 * CustomViewScreen9.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l07.t02.sc15;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public ViewGenerator() {
	}
	
	public View getView(ScreenBrowseActivity screenBrowseActivity){
		return new CustomViewScreen9(screenBrowseActivity);
	}
}
