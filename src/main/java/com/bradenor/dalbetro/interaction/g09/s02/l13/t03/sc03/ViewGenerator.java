/*
 * Returns a new CustomView built with the given ScreenBrowseActivity as its context.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l13.t03.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {
		return new CustomView(context);
	}
}
