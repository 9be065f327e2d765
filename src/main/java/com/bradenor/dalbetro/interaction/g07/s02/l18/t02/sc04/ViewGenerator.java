/*
 * Creates this screen's view by building a new CustomView from this package with the browsing
 * activity as its context.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l18.t02.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {
		return new CustomView(context);
	}
}
