/*
 * Supplies this screen's view by building a new CustomViewST3new for the given activity.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l12.t02.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {
		return new CustomViewST3new(context);

	}
}
