/*
 * Supplies the screen's view by creating CustomView_l02_t4_02 on the given activity; all setup
 * happens in its constructor.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l02.t05.sc06;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity screenBrowseActivity) {
		return new CustomView_l02_t4_02(screenBrowseActivity);
	}
}
