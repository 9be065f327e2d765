/*
 * Supplies this screen's Android view as a new CustomView built for the given activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l12.t01.sc11;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity){
		return new CustomView(activity);
	}
}
