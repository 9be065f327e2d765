/*
 * Builds the drag-and-swap matching exercise view for this screen from the given activity.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l08.t02.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity mainAct) {
		return new CustomView_reproduction_t2_1(mainAct);
	}
}
