/*
 * Returns a new CustomView17 built on the given activity, which it receives as its Context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t02.sc20;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public ViewGenerator() {}
	public View getView(ScreenBrowseActivity screenBrowseActivity){
		return new CustomView17(screenBrowseActivity);
	}
}
