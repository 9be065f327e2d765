/*
 * Supplies the screen's view as a new CustomView bound to the given activity.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l07.t03.sc06;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity){
		return new CustomView(activity);
	}
}
