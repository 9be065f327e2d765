/*
 * Builds this screen's view as a new CustomViewNP17 for the browsing activity on every call.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc17;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity context) {
		return new CustomViewNP17(context);
	}

}
