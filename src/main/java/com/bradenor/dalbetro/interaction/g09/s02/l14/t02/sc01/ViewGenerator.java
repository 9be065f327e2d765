/*
 * Creates a new t02 sc01 CustomView whenever the browse activity requests it.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l14.t02.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity brw) {
		return new CustomView(brw);
	}
}
