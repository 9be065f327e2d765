/*
 * Returns a new CustomView built from the given screen activity each time it is called.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc12;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity context) {
		return (new CustomView(context));
	}

}
