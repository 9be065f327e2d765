/*
 * Each getView call returns a new CustomView_t2_1b built with the given activity as its context.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t03.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity screenBrowseActivity){
		return new CustomView_t2_1b(screenBrowseActivity);
	}
}
