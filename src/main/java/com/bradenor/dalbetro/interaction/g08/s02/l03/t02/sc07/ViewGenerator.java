/*
 * Creates this screen's CustomView, using the browsing activity as its Context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t02.sc07;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator  {
	public View getView(ScreenBrowseActivity screenBrowseActivity) {
		
		return new CustomView(screenBrowseActivity);
	}
}
