/*
 * Returns a new CustomView16 for the activity; that view's constructor needs a
 * ScreenBrowseActivity as its context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t02.sc19;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public ViewGenerator() {}
	public View getView(ScreenBrowseActivity screenBrowseActivity){
		return new CustomView16(screenBrowseActivity);
	}
}
