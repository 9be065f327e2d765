/*
 * Returns a new Customview7 using the given activity as its Context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t02.sc07;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity sba) {
		return new Customview7(sba);
	}
}
