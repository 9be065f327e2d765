/*
 * Returns a new CustomView from this package, whose constructor already calls
 * ResourceUtil.playVideo.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l03.t02.sc07;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {
		CustomView view = new CustomView(context);
		return view;
	}
}
