/*
 * Supplies this screen by building CustomView2, whose constructor starts its animations and audio.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t02.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity scBrowseActivity) {
		return new CustomView2(scBrowseActivity);
	}
}
