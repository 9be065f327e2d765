/*
 * Supplies the screen's view by creating a new CustomView for the given activity.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l11.t02.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public android.view.View getView(ScreenBrowseActivity activity){
		return new CustomView(activity);
	}
}
