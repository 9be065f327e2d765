/*
 * Builds this screen's view by constructing a CustomView9change from the given activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t02.sc09;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity context) {
		return new CustomView9change(context);
	}
}
