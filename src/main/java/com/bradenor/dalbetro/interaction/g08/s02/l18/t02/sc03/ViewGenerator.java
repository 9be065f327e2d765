/*
 * Factory that builds this screen's CustomView, using the given activity as its Context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l18.t02.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	public ViewGenerator() {
	
	}
	public View getView(ScreenBrowseActivity screenBrowseActivity) {
		return new CustomView(screenBrowseActivity);
	}

}
