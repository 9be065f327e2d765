/*
 * Returns a new CustomViewScreen1 for the browsing activity on every request.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t02.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity context) {
		return new CustomViewScreen1(context);
	}

}
