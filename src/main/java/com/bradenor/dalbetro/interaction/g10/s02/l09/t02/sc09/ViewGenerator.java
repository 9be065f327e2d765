/*
 * Returns a new CustomView, which builds and hosts the libGDX scene.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l09.t02.sc09;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity act) {
		return new CustomView(act);
	}
}
