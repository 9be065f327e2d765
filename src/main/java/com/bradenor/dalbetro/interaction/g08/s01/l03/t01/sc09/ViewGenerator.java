/*
 * Supplies the shape-naming quiz screen by constructing this package's CustomView on the browsing
 * activity.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l03.t01.sc09;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

//screen - 09
public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		return new CustomView(activity);
	}
}
