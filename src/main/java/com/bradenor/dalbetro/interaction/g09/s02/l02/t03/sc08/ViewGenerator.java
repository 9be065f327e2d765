/*
 * Creates a fresh CustomView for the activity, restarting its timed animation sequence on each
 * call.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l02.t03.sc08;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	public View getView(ScreenBrowseActivity context) {
		return (View)(new CustomView(context));
	}
}
