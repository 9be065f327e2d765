/*
 * Returns a fresh CustomView from this package on each call, built with the given activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l18.t02.sc08;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity context) {   
		return new CustomView(context);
	}
}
