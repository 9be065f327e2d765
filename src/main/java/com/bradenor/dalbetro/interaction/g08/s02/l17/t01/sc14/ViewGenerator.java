/*
 * Builds this screen by constructing the sc14 CustomView from the browse activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t01.sc14;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {

		return new CustomView(context);
	}
}
