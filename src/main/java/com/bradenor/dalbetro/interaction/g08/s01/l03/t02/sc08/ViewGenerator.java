/*
 * Builds a view from the CustomView class in this package, passing 206 as its second constructor
 * argument.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l03.t02.sc08;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {
		CustomView view = new CustomView(context, 206);
		return view;
	}
}
