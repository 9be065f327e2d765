/*
 * Creates a new two-question quiz view for the given activity on every call.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l09.t03.sc08;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(final ScreenBrowseActivity context) {
		return new CustomView_l09_t02_02_01_f(context);
	}
}
