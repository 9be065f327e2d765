/*
 * Each getView call creates a separate CustomView from this package for the passed activity.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc15;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {
		return new CustomView(context);
	}
}
