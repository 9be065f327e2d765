/*
 * Factory that creates the CustomView7 screen for a given ScreenBrowseActivity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t02.sc07;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {
		return new CustomView7(context);
	}
}
