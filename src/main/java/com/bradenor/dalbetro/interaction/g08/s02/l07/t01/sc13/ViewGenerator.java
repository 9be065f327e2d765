/*
 * Supplies this screen: getView returns a new CustomViewScreen5 built on the given activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l07.t01.sc13;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {
		return new CustomViewScreen5(context);
	}
}
