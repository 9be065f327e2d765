/*
 * Builds and returns a fresh CustomView from this package for the given activity on every call.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc16;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {
		return new CustomView(context);
	}

}
