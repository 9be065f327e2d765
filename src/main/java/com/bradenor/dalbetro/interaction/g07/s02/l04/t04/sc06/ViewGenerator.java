/*
 * Supplies this package's screen as the guided five-step CustomView_t4_05a built for the given
 * activity.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l04.t04.sc06;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {
		return new CustomView_t4_05a(context);
	}
}
