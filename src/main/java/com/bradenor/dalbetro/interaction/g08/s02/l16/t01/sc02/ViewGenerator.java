/*
 * Builds the CustomView that hosts the ball-reflection scene for the given activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l16.t01.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {
		View svgView = new CustomView(activity);
		return svgView;
	}
}
