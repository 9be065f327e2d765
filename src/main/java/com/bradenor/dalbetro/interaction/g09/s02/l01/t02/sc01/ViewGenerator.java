/*
 * Supplies this screen to the browse activity as a new CustomView.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l01.t02.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {
		return new CustomView(activity);
	}
}
