/*
 * Supplies this screen's content by creating a CustomView for the given activity.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l13.t03.sc09;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity context) {

		return new CustomView(context);
	}
}
