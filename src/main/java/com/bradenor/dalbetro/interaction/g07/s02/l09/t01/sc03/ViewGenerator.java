/*
 * Supplies this screen's content by building the GDX-backed CustomView for the browsing activity.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l09.t01.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {
		return new CustomView(activity);
	}

}
