/*
 * Each getView call returns a new CustomView built for the given activity; nothing is cached
 * between calls.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l14.t01.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(final ScreenBrowseActivity activity){
		return new CustomView(activity);
	}
}
