/*
 * Factory that returns a new CustomView built with the browsing activity as its Context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l18.t01.sc11;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity applicationContext) {
		return new CustomView(applicationContext);
	}
}
