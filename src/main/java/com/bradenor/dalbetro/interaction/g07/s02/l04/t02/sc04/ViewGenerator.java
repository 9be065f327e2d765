/*
 * Supplies the view for this screen: each getView call builds a new CustomView from this package
 * on the given activity.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l04.t02.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {
		return new CustomView(context);
	}
}
