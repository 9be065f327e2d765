/*
 * Returns a new CustomView from this package, made with the passed activity, with no shared state.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc21;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {
		return new CustomView(context);
	}

}
