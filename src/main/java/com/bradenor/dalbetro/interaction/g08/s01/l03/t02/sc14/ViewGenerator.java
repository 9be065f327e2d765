/*
 * Builds a new CustomView for the given activity and returns it as a View.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l03.t02.sc14;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	@SuppressWarnings("deprecation")
	public View getView(ScreenBrowseActivity context) {

		return new CustomView(context);
	}

}
