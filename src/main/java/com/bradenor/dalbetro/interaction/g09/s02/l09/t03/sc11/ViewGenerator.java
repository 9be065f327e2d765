/*
 * Supplies the quiz screen as a View by building it for the given activity.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l09.t03.sc11;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		return new CustomView_l09_t02_02_02_c(activity);
	}
}
