/*
 * Factory that builds the screen-11 view, with the browsing activity as its context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t01.sc11;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity screenBrowseActivity) {
		return (new CustomViewScreen11(screenBrowseActivity));
	}

}
