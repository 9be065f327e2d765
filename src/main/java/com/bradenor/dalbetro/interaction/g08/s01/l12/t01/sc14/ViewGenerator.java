/*
 * Supplies this screen's view by creating this package's CustomView for the given activity.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l12.t01.sc14;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity context) {
		return new CustomView(context);
	}

}
