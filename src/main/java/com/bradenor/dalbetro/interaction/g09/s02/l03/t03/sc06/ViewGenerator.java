/*
 * Supplies the screen: each getView call constructs and returns a new CustomView_t2_2_1b for the
 * given activity.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t03.sc06;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity context) {
		View view = new CustomView_t2_2_1b(context);
		return view;
	}

}
