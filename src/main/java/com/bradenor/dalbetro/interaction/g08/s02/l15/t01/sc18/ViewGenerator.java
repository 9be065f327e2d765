/*
 * Returns a freshly built CustomViewScreen18 for the browsing activity each time it is asked.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc18;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity context) {
		return new CustomViewScreen18(context);
	}

}
