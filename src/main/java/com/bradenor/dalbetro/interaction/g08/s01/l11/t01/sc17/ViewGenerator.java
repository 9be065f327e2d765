/*
 * Hands back a new CustomView from this package, constructed with the passed activity, per getView
 * call.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc17;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {
		return new CustomView(context);
	}

}
