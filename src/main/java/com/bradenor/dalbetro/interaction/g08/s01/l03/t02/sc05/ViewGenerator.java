/*
 * Builds a view from the CustomView class in the sc04 package, passing 204 as its second
 * constructor argument.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l03.t02.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.interaction.g08.s01.l03.t02.sc04.CustomView;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {
		CustomView view = new CustomView(context, 204);
		return view;
	}
}
