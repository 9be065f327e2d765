/*
 * Supplies this screen: getView returns a new CustomViewScreen4 built on the given activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l07.t01.sc12;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {
		return new CustomViewScreen4(context);
	}
}
