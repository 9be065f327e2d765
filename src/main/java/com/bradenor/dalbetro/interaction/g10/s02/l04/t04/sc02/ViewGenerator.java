/*
 * Creates the quiz CustomView for the given activity and returns it as a plain View.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l04.t04.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public android.view.View getView(ScreenBrowseActivity ctx) {
		View customView = new CustomView(ctx);
		return customView;
	} 
}
