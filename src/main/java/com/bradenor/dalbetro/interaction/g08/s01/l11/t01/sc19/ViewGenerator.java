/*
 * Each getView call constructs another CustomView from this package using the passed activity.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc19;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {
		return new CustomView(context);
	}

}
