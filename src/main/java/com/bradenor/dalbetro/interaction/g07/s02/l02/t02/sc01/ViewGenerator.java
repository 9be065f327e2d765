/*
 * Supplies this screen's view by building a new CustomViewT2_01 on the given activity.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l02.t02.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity context) {
		return new CustomViewT2_01(context);
	}
}
