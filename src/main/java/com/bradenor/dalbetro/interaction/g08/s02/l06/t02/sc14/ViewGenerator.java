/*
 * Factory that builds a new CustomView for the given browsing activity on each call.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t02.sc14;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity context) {
		return new CustomView(context);
	}

}
