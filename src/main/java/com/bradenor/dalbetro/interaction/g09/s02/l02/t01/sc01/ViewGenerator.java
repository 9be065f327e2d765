/*
 * Supplies the screen's content as a new CustomView built on the given activity.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l02.t01.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {
		return new CustomView(context);
	}
}
