/*
 * Supplies a new CustomView4 quiz screen built on the given activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t01.sc07;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {
		return new CustomView4(context);
	}
}
