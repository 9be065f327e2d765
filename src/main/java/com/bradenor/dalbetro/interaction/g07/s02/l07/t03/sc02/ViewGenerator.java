/*
 * Creates the drag-and-drop exercise view for this screen, using the given activity as its
 * context.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l07.t03.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity appContext) {
		return new CustomView_t3_02(appContext);
	}

}
