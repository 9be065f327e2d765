/*
 * Hands back a fresh CustomView of this package, constructed from the passed activity, per call.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc07;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {
		return new CustomView(context);
	}

}
